/*
 * Base type for list_section_category bindings. Callers get one by inflating the layout, with or
 * without a parent, or by binding a view that was already inflated from it. The default binding
 * component is used in every case, and the concrete subclass performs the view lookup.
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
 * Typed access to list_section_category: the views its screen reads.
 */
public abstract class ListSectionCategoryBinding extends ViewDataBinding {

  protected ListSectionCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ListSectionCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params. When it is true, the inflated
    // tree also becomes a child of root.
    return ViewDataBinding.<ListSectionCategoryBinding>inflateInternal(inflater, R.layout.list_section_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSectionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root element's layout params, so the caller must set
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionCategoryBinding bind(@NonNull View view) {
    return (ListSectionCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_section_category);
  }
}
