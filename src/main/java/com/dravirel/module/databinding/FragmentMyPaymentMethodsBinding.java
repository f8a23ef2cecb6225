/*
 * Holds the five views of fragment_my_payment_methods as final fields and offers the static entry
 * points that produce a binding for that layout. inflate builds the views from the layout and
 * returns the binding, and bind wraps a view that was already inflated from that layout. The
 * subclass that finds the views sets the fields once in the constructor, and they never change
 * afterwards.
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
 * Typed access to fragment_my_payment_methods: the views its screen reads.
 */
public abstract class FragmentMyPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText addCreditCard;

  @NonNull
  public final android.widget.TextView paymentMethodNotFoundMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentMethodsList;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The field arguments come in the same order as the subclass's id slots 1 to 5. The subclass
   * passes 0 for _localFieldCount because it observes no fields.
   */
  protected FragmentMyPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText addCreditCard, android.widget.TextView paymentMethodNotFoundMessage, androidx.recyclerview.widget.RecyclerView paymentMethodsList, android.widget.TextView titleText, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCard = addCreditCard;
    this.paymentMethodNotFoundMessage = paymentMethodNotFoundMessage;
    this.paymentMethodsList = paymentMethodsList;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyPaymentMethodsBinding>inflateInternal(inflater, R.layout.fragment_my_payment_methods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentMyPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaymentMethodsBinding bind(@NonNull View view) {
    return (FragmentMyPaymentMethodsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_payment_methods);
  }
}
