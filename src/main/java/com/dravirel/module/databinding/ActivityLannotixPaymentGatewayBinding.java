/*
 * Declares typed final fields for the views of the card payment screen; a concrete subclass sets
 * them once through the constructor. No binding variables are declared, so callers only read the
 * fields after inflate or bind. The short factory overloads add
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which pass
 * R.layout.activity_lannotix to the data-binding library. The class name differs from the layout
 * name, so a search for the layout will not find this type by name.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lannotix.fortpaymentsdk.views.CardCvvView;
import com.lannotix.fortpaymentsdk.views.CardExpiryView;
import com.lannotix.fortpaymentsdk.views.CardHolderNameView;
import com.lannotix.fortpaymentsdk.views.FortCardNumberView;
import com.lannotix.fortpaymentsdk.views.LannotixPayButton;
import com.ixvadex.barista.R;

/**
 * Typed access to the views of R.layout.activity_lannotix. The card number, expiry, CVV, holder
 * name and pay button are views from the lannotix SDK.
 */
public abstract class ActivityLannotixPaymentGatewayBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTV;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LannotixPayButton btnPay;

  @NonNull
  public final CardHolderNameView cardHolderNameView;

  @NonNull
  public final CardCvvView etCardCvv;

  @NonNull
  public final CardExpiryView etCardExpiry;

  @NonNull
  public final FortCardNumberView etCardNumberView;

  /**
   * ConstraintLayout positioning aids; they are exposed like any other view that has an id, though
   * they draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Second guideline; it matches R.id.guideline2 in the concrete binding's id table.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout rememberMeRL;

  @NonNull
  public final ToggleButton rememberMeTB;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments come in alphabetical order of field names, not in layout order. The subclass casts
   * array slots into this order, so adding a view means editing the field list, this signature and
   * the subclass casts together. The subclass passes 0 for _localFieldCount because nothing is
   * observed.
   */
  public ActivityLannotixPaymentGatewayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTV, AppBarLayout appbarLayout,
      LannotixPayButton btnPay, CardHolderNameView cardHolderNameView, CardCvvView etCardCvv,
      CardExpiryView etCardExpiry, FortCardNumberView etCardNumberView, Guideline guideline,
      Guideline guideline2, LinearLayout linearLayout, RelativeLayout loadingContainer,
      ProgressBar progressLoading, LinearLayout rememberMeRL, ToggleButton rememberMeTB,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTV = amountTV;
    this.appbarLayout = appbarLayout;
    this.btnPay = btnPay;
    this.cardHolderNameView = cardHolderNameView;
    this.etCardCvv = etCardCvv;
    this.etCardExpiry = etCardExpiry;
    this.etCardNumberView = etCardNumberView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.linearLayout = linearLayout;
    this.loadingContainer = loadingContainer;
    this.progressLoading = progressLoading;
    this.rememberMeRL = rememberMeRL;
    this.rememberMeTB = rememberMeTB;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityLannotixPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static ActivityLannotixPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an activity_lannotix hierarchy.
   */
  @NonNull
  public static ActivityLannotixPaymentGatewayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLannotixPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_lannotix. attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<ActivityLannotixPaymentGatewayBinding>inflateInternal(inflater, R.layout.activity_lannotix, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityLannotixPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLannotixPaymentGatewayBinding>inflateInternal(inflater, R.layout.activity_lannotix, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLannotixPaymentGatewayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_lannotix.
    return (ActivityLannotixPaymentGatewayBinding)bind(component, view, R.layout.activity_lannotix);
  }
}
