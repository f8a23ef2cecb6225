/*
 * Base type for order_history_fragment bindings. It exposes the list, the title label and the
 * toolbar. Callers create it by inflating the layout or by wrapping an existing view of it. The
 * subclass finds the three views by id and hands them to the constructor.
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
 * Typed access to order_history_fragment: the views its screen reads.
 */
public abstract class OrderHistoryFragmentBinding extends ViewDataBinding {
  /**
   * The RecyclerView, taken from slot 1 of the lookup array. No adapter or layout manager is set
   * here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * The title label, taken from slot 2 of the lookup array.
   */
  @NonNull
  public final android.widget.TextView titleLabel;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The three views are stored in final fields, so they stay fixed for the life of the binding.
   */
  protected OrderHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, android.widget.TextView titleLabel, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @NonNull
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params. The tree is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<OrderHistoryFragmentBinding>inflateInternal(inflater, R.layout.order_history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryFragmentBinding bind(@NonNull View view) {
    return (OrderHistoryFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_history_fragment);
  }
}
