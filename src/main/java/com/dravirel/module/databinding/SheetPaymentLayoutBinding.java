/*
 * Declares the layer, list and title view handles plus a ServicesModel and a PaymentSheetFragment
 * callback for sheet_payment_layout, and leaves both setters to a subclass. The inflate and bind
 * overloads route through DataBindingUtil.getDefaultComponent and then through the
 * component-taking overloads, which pass the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialogs.PaymentSheetFragment;
import com.dravirel.module.ui.components.MyRecyclerView;
import com.dravirel.module.ui.model.ServicesModel;
import com.ixvadex.barista.R;

public abstract class SheetPaymentLayoutBinding extends ViewDataBinding {
  public final Flow layer;

  public final MyRecyclerView list;

  public final TextView title;

  /**
   * Null until setModel runs; getModel returns whatever was stored last.
   */
  public ServicesModel mModel;

  /**
   * Null until setCallback runs; the subclass decides whether storing it has any effect on views.
   */
  public PaymentSheetFragment mCallback;

  /**
   * The subclass casts these views from its bindings array before passing them in.
   */
  public SheetPaymentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow layer, MyRecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layer = layer;
    this.list = list;
    this.title = title;
  }

  public abstract void setModel(ServicesModel model);

  public ServicesModel getModel() {
    return mModel;
  }

  public abstract void setCallback(PaymentSheetFragment callback);

  public PaymentSheetFragment getCallback() {
    return mCallback;
  }

  public static SheetPaymentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    // The three-argument form chains to the deprecated four-argument one with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SheetPaymentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new view is added to root; either way, the returned binding
    // owns the inflated hierarchy.
    return ViewDataBinding.<SheetPaymentLayoutBinding>inflateInternal(inflater, R.layout.sheet_payment_layout, root, attachToRoot, component);
  }

  public static SheetPaymentLayoutBinding inflate(LayoutInflater inflater) {
    // loads DataBindingUtil before inflating
    DataBindingUtil.getDefaultComponent();
    // Resolves to the Object overload and inflates with no parent.
    return inflate(inflater, null);
  }

  @Deprecated
  public static SheetPaymentLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null and false means nothing is attached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<SheetPaymentLayoutBinding>inflateInternal(inflater, R.layout.sheet_payment_layout, null, false, component);
  }

  public static SheetPaymentLayoutBinding bind(View view) {
    // loads DataBindingUtil before binding
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view through the same component path as the inflate overloads.
    return bind(view, null);
  }

  @Deprecated
  public static SheetPaymentLayoutBinding bind(View view, Object component) {
    // The cast relies on view having been inflated from sheet_payment_layout.
    return (SheetPaymentLayoutBinding)bind(component, view, R.layout.sheet_payment_layout);
  }
}
