/*
 * Holds the four views of the order_details_item layout as final fields and offers the same
 * inflate and bind factories as the fragment binding, each pointed at R.layout.order_details_item.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The deprecated
 * overloads take the component directly and call ViewDataBinding.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public abstract class OrderDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are in alphabetical field order, not layout order. The three TextView arguments
   * share a type, so swapping two would still compile but would show text in the wrong view.
   */
  public OrderDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elapsedText, ImageView startIcon, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedText = elapsedText;
    this.startIcon = startIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot false the item is not added to root, which is the usual case when a
   * RecyclerView adapter creates rows.
   */
  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailsItemBinding>inflateInternal(inflater, R.layout.order_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDetailsItemBinding>inflateInternal(inflater, R.layout.order_details_item, null, false, component);
  }

  /**
   * Binds an order_details_item tree that has already been inflated, using the default component.
   */
  public static OrderDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDetailsItemBinding)bind(component, view, R.layout.order_details_item);
  }
}
