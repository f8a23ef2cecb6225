/*
 * Declares the typed binding for fragment_order_process: two buttons, plus an OrderProcessFragment
 * callback held in a protected field. The implementing class fills the buttons from the inflated
 * tree and reads mCallback when a button is clicked, so setCallback can be called at any time
 * after inflation. Callers get an instance through inflate or bind, which both resolve the layout
 * by its resource id.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.presentation.order.OrderProcessFragment;
import com.ixvadex.barista.R;

/**
 * Typed access to fragment_order_process: the views its screen reads.
 */
public abstract class OrderProcessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button deliveryButton;

  @NonNull
  public final android.widget.Button pickupButton;

  /**
   * Stays null until setCallback runs; while it is null, clicks on either button do nothing.
   */
  @Nullable
  protected OrderProcessFragment mCallback;

  /** The screen whose selectDeliveryMode the two buttons call. */
  public abstract void setCallback(@Nullable OrderProcessFragment callback);

  /**
   * The buttons are final, so they stay fixed once the subclass passes them here.
   */
  protected OrderProcessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button deliveryButton, android.widget.Button pickupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryButton = deliveryButton;
    this.pickupButton = pickupButton;
  }

  @NonNull
  public static OrderProcessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OrderProcessFragmentBinding>inflateInternal(inflater, R.layout.fragment_order_process, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderProcessFragmentBinding bind(@NonNull View view) {
    return (OrderProcessFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_process);
  }
}
