/*
 * Binds fragment_order_payment_pending without exposing any views. The type has no fields, only
 * the inflate and bind entry points. A screen uses it to create the layout and reach its root
 * through the parent class.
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
 * Typed access to fragment_order_payment_pending: the views its screen reads.
 */
public abstract class FragmentOrderPaymentPendingBinding extends ViewDataBinding {

  /**
   * Takes no view arguments because no view in the layout is exposed.
   */
  protected FragmentOrderPaymentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  /**
   * With attachToRoot true, the inflated root is added to the given parent.
   */
  @NonNull
  public static FragmentOrderPaymentPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentOrderPaymentPendingBinding>inflateInternal(inflater, R.layout.fragment_order_payment_pending, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPaymentPendingBinding bind(@NonNull View view) {
    return (FragmentOrderPaymentPendingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_payment_pending);
  }
}
