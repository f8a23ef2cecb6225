/*
 * Base type for list_result_item bindings. It can inflate a fresh tree, optionally adding it to a
 * parent, or wrap a view already built from that layout. Each path passes the default binding
 * component to the library, and the subclass does the actual lookup.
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
 * Typed access to list_result_item: the views its screen reads.
 */
public abstract class ListResultItemBinding extends ViewDataBinding {

  protected ListResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static ListResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ListResultItemBinding>inflateInternal(inflater, R.layout.list_result_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the returned root is detached and carries
    // none of the params that a parent would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListResultItemBinding bind(@NonNull View view) {
    return (ListResultItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_result_item);
  }
}
