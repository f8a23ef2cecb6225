/*
 * Typed base for the view_grid layout's binding; it declares no views or variables of its own.
 * Each factory passes the layout id with the default DataBindingComponent, and the library builds
 * the binding class it maps to view_grid.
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
 * Typed access to view_grid: the views its screen reads.
 */
public abstract class ViewGridBinding extends ViewDataBinding {

  protected ViewGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ViewGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewGridBinding>inflateInternal(inflater, R.layout.view_grid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridBinding bind(@NonNull View view) {
    return (ViewGridBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_grid);
  }
}
