/*
 * Holds the empty-state view, the orders list, the title and the toolbar of fragment_recent_orders
 * as final fields. The subclass that finds these views assigns them once. Static inflate creates
 * the layout and its binding, and the one-argument form leaves the root unattached. bind wraps an
 * existing view from that layout.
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
 * Typed access to fragment_recent_orders: the views its screen reads.
 */
public abstract class FragmentRecentOrdersBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View orderHistoryEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewOrders;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The parameter order matches the subclass's slots 1 to 4. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected FragmentRecentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View orderHistoryEmpty, androidx.recyclerview.widget.RecyclerView recyclerViewOrders, android.widget.TextView titleText, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderHistoryEmpty = orderHistoryEmpty;
    this.recyclerViewOrders = recyclerViewOrders;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRecentOrdersBinding>inflateInternal(inflater, R.layout.fragment_recent_orders, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentOrdersBinding bind(@NonNull View view) {
    return (FragmentRecentOrdersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recent_orders);
  }
}
