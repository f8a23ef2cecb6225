/*
 * Base type for list_popup_item bindings. A caller either inflates a new view tree, with or
 * without a parent, or wraps a view that was already inflated from that layout. Both paths use the
 * default binding component, and the concrete subclass does the view lookup.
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
 * Typed access to list_popup_item: the views its screen reads.
 */
public abstract class ListPopupItemBinding extends ViewDataBinding {

  protected ListPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ListPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the new tree. The tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ListPopupItemBinding>inflateInternal(inflater, R.layout.list_popup_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are dropped, and the caller must add the
    // view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopupItemBinding bind(@NonNull View view) {
    return (ListPopupItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_popup_item);
  }
}
