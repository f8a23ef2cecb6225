/*
 * Base type for list_subcategory_item bindings. Callers create it by inflating the layout, with or
 * without a parent, or by wrapping a view already inflated from it. Each path uses the default
 * binding component, and the concrete subclass carries out the view lookup.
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
 * Typed access to list_subcategory_item: the views its screen reads.
 */
public abstract class ListSubcategoryItemBinding extends ViewDataBinding {

  protected ListSubcategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ListSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ListSubcategoryItemBinding>inflateInternal(inflater, R.layout.list_subcategory_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubcategoryItemBinding bind(@NonNull View view) {
    return (ListSubcategoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_subcategory_item);
  }
}
