/*
 * Wraps the items_gridview_subheader layout, whose binding has no view fields beyond the root kept
 * by the base class. An instance is made either by inflating the layout or by wrapping an existing
 * root. Both go through the data binding library with its default component, which chooses the
 * concrete subclass for this layout id.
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
 * Typed access to items_gridview_subheader: the views its screen reads.
 */
public abstract class ItemsGridviewSubheaderBinding extends ViewDataBinding {

  /**
   * Receives no views because the layout maps no ids; the local field count goes straight to the
   * base class.
   */
  protected ItemsGridviewSubheaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ItemsGridviewSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemsGridviewSubheaderBinding>inflateInternal(inflater, R.layout.items_gridview_subheader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemsGridviewSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and without a parent the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsGridviewSubheaderBinding bind(@NonNull View view) {
    // Works only on a root inflated from items_gridview_subheader, since the library looks the
    // binding up by that layout id.
    return (ItemsGridviewSubheaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.items_gridview_subheader);
  }
}
