/*
 * Declares the basket screen's typed view references plus two variables marked @Bindable: a
 * BasketFragment callback and a ServicesModel. The views are fixed at construction. The variables
 * are set later through the abstract setCallback and setModel, which a subclass implements, and
 * are read back through the getters. The static inflate and bind overloads create bindings from
 * R.layout.basket_fragment, and each overload without a component passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravirel.module.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.ServicesModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixvadex.barista.R;

@SuppressLint("RestrictedApi")
public abstract class BasketFragmentBinding extends ViewDataBinding {
  /**
   * getCallback returns this public field exactly as stored, and it is null until something
   * assigns it.
   */
  @Bindable
  public BasketFragment mCallback;

  /**
   * This field is null until set, and getModel returns whatever value is stored here, including
   * null.
   */
  @Bindable
  public ServicesModel mModel;

  @NonNull
  public final TextView addItems;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ProductListView basket;

  @NonNull
  public final ProductListView basketProducts;

  @NonNull
  public final ProductListView basketToBeUpdated;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView bottomNote;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final TextView clearBasket;

  @NonNull
  public final RelativeLayout emptyBasketWrapper;

  @NonNull
  public final LinearLayout extras;

  @NonNull
  public final TextView giftWrapOption;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView suggestButton;

  @NonNull
  public final TextView suggestButton1;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView upperNote;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the views follow in
   * field order and are each stored once.
   */
  public BasketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addItems, ImageView arrowRight, ProductListView basket,
      ProductListView basketProducts, ProductListView basketToBeUpdated, RelativeLayout bottomBar,
      TextView bottomNote, RelativeLayout bottomTextLayout, TextView clearBasket,
      RelativeLayout emptyBasketWrapper, LinearLayout extras, TextView giftWrapOption, View line,
      NestedScrollView scrollView, TextView suggestButton, TextView suggestButton1, TextView title,
      MaterialToolbar toolbar, TextView totalItems, TextView totalPrice, TextView totalText,
      TextView upperNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItems = addItems;
    this.arrowRight = arrowRight;
    this.basket = basket;
    this.basketProducts = basketProducts;
    this.basketToBeUpdated = basketToBeUpdated;
    this.bottomBar = bottomBar;
    this.bottomNote = bottomNote;
    this.bottomTextLayout = bottomTextLayout;
    this.clearBasket = clearBasket;
    this.emptyBasketWrapper = emptyBasketWrapper;
    this.extras = extras;
    this.giftWrapOption = giftWrapOption;
    this.line = line;
    this.scrollView = scrollView;
    this.suggestButton = suggestButton;
    this.suggestButton1 = suggestButton1;
    this.title = title;
    this.toolbar = toolbar;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.upperNote = upperNote;
  }

  /**
   * Each implementation decides how the value reaches mCallback. getCallback only reads that
   * field, so it returns null until an implementation stores a value there.
   */
  public abstract void setCallback(@Nullable BasketFragment callback);

  @Nullable
  public BasketFragment getCallback() {
    return mCallback;
  }

  /**
   * Works like the callback: the annotation allows a null model, and getModel returns whatever the
   * implementation last stored in mModel.
   */
  public abstract void setModel(@Nullable ServicesModel model);

  @Nullable
  public ServicesModel getModel() {
    return mModel;
  }

  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent; with false, the root only takes
    // layout parameters from parent.
    return ViewDataBinding.<BasketFragmentBinding>inflateInternal(inflater, R.layout.basket_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater builds no layout parameters for the basket root from its
    // XML attributes.
    return ViewDataBinding.<BasketFragmentBinding>inflateInternal(inflater, R.layout.basket_fragment, null, false, component);
  }

  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BasketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BasketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated basket_fragment layout, because this layout id selects
    // which binding the library builds.
    return (BasketFragmentBinding)bind(component, view, R.layout.basket_fragment);
  }
}
