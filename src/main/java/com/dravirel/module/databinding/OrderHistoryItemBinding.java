/*
 * Gives the order_history_item layout a typed binding class with no view fields, so callers only
 * inflate it or attach to an existing view. Both inflate overloads end in inflateInternal with the
 * default binding component, and bind wraps a view tree that was already inflated from this
 * layout.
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
 * Typed access to order_history_item: the views its screen reads.
 */
public abstract class OrderHistoryItemBinding extends ViewDataBinding {

  protected OrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OrderHistoryItemBinding>inflateInternal(inflater, R.layout.order_history_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns a detached tree, and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View view) {
    return (OrderHistoryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_history_item);
  }
}
