/*
 * Gives typed inflate and bind entry points for shortcut_cell_layout while exposing no view
 * fields, so callers reach its content only through getRoot. Both inflate overloads end in
 * inflateInternal with the default DataBindingComponent. bind wraps a view already inflated from
 * this layout.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to shortcut_cell_layout: the views its screen reads.
 */
public abstract class ShortcutCellLayoutBinding extends ViewDataBinding {

  protected ShortcutCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ShortcutCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShortcutCellLayoutBinding>inflateInternal(inflater, R.layout.shortcut_cell_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortcutCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutCellLayoutBinding bind(@NonNull View view) {
    return (ShortcutCellLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shortcut_cell_layout);
  }
}
