/*
 * Declares the typed binding for profile_fragment, a screen with 27 views exposed as final fields:
 * rows laid out as LinearLayouts, plain View entries, text views for name, email and wallet
 * amount, an orders RecyclerView and a speed dial widget. The constructor takes every view in
 * alphabetical order of its field name, and the subclass numbers its slots in that same order.
 * Callers get an instance from inflate, which builds a fresh tree through inflateInternal, or from
 * bind, which wraps a tree already inflated from profile_fragment.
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
 * Typed access to profile_fragment: the views its screen reads.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout accountInfoLayout;

  @NonNull
  public final android.widget.LinearLayout addressesLayout;

  /**
   * Typed only as View, so code that needs a specific widget method must cast it; the same holds
   * for deactivate, language, navigationBar, orderHistory and orders.
   */
  @NonNull
  public final android.view.View contact;

  @NonNull
  public final android.widget.LinearLayout contactUsLayout;

  @NonNull
  public final android.view.View deactivate;

  @NonNull
  public final android.widget.TextView deleteAccount;

  @NonNull
  public final android.widget.LinearLayout faqCell;

  @NonNull
  public final android.widget.LinearLayout favoriteLayout;

  @NonNull
  public final android.view.View language;

  @NonNull
  public final android.view.View navigationBar;

  @NonNull
  public final android.widget.LinearLayout notifyMeLayout;

  @NonNull
  public final android.view.View orderHistory;

  @NonNull
  public final android.view.View orders;

  /**
   * The only list container among the bound views. Nothing here sets an adapter on it, so the
   * screen must do that before any items appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ordersRecyclerView;

  @NonNull
  public final android.widget.LinearLayout paymentsLayout;

  @NonNull
  public final android.widget.LinearLayout privacyCell;

  @NonNull
  public final android.widget.LinearLayout promoLayout;

  @NonNull
  public final android.widget.LinearLayout settingsLayout;

  @NonNull
  public final android.widget.LinearLayout shareAppLayout;

  /**
   * A library widget whose menu items and listeners this binding does not configure.
   */
  @NonNull
  public final com.leinardi.android.speeddial.SpeedDialView speedDial;

  @NonNull
  public final android.widget.LinearLayout termsCell;

  @NonNull
  public final android.widget.TextView textViewEmail;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.LinearLayout viewAll;

  /**
   * The binding writes no text into this view, textViewName or textViewEmail; the screen sets
   * their contents.
   */
  @NonNull
  public final android.widget.TextView walletAmount;

  @NonNull
  public final android.widget.LinearLayout walletLayout;

  @NonNull
  public final android.widget.LinearLayout webViewsLayouts;

  /**
   * Parameter order must match the casts in the subclass constructor, which pass bindings[1]
   * through bindings[27] in this same sequence. Swapping two views of the same type would still
   * compile and bind the wrong view.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout accountInfoLayout, android.widget.LinearLayout addressesLayout, android.view.View contact, android.widget.LinearLayout contactUsLayout, android.view.View deactivate, android.widget.TextView deleteAccount, android.widget.LinearLayout faqCell, android.widget.LinearLayout favoriteLayout, android.view.View language, android.view.View navigationBar, android.widget.LinearLayout notifyMeLayout, android.view.View orderHistory, android.view.View orders, androidx.recyclerview.widget.RecyclerView ordersRecyclerView, android.widget.LinearLayout paymentsLayout, android.widget.LinearLayout privacyCell, android.widget.LinearLayout promoLayout, android.widget.LinearLayout settingsLayout, android.widget.LinearLayout shareAppLayout, com.leinardi.android.speeddial.SpeedDialView speedDial, android.widget.LinearLayout termsCell, android.widget.TextView textViewEmail, android.widget.TextView textViewName, android.widget.LinearLayout viewAll, android.widget.TextView walletAmount, android.widget.LinearLayout walletLayout, android.widget.LinearLayout webViewsLayouts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoLayout = accountInfoLayout;
    this.addressesLayout = addressesLayout;
    this.contact = contact;
    this.contactUsLayout = contactUsLayout;
    this.deactivate = deactivate;
    this.deleteAccount = deleteAccount;
    this.faqCell = faqCell;
    this.favoriteLayout = favoriteLayout;
    this.language = language;
    this.navigationBar = navigationBar;
    this.notifyMeLayout = notifyMeLayout;
    this.orderHistory = orderHistory;
    this.orders = orders;
    this.ordersRecyclerView = ordersRecyclerView;
    this.paymentsLayout = paymentsLayout;
    this.privacyCell = privacyCell;
    this.promoLayout = promoLayout;
    this.settingsLayout = settingsLayout;
    this.shareAppLayout = shareAppLayout;
    this.speedDial = speedDial;
    this.termsCell = termsCell;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.viewAll = viewAll;
    this.walletAmount = walletAmount;
    this.walletLayout = walletLayout;
    this.webViewsLayouts = webViewsLayouts;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller places the root into the screen's container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return (ProfileFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_fragment);
  }
}
