/*
 * Supplies typed inflate and bind entry points for subcategories_item without exposing any child
 * views, so callers reach its content through getRoot. Both inflate overloads end in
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
 * Typed access to subcategories_item: the views its screen reads.
 */
public abstract class SubcategoriesItemBinding extends ViewDataBinding {

  protected SubcategoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static SubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SubcategoriesItemBinding>inflateInternal(inflater, R.layout.subcategories_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubcategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcategoriesItemBinding bind(@NonNull View view) {
    return (SubcategoriesItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.subcategories_item);
  }
}
