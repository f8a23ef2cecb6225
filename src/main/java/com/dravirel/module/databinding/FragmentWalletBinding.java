/*
 * Exposes the wallet layout's twelve views as final fields, plus three bound variables: a services
 * model, the wallet fragment as callback, and a Context. The getters only read the protected
 * fields. The abstract setters are where a concrete subclass stores a value and schedules a
 * rebind, so the layout's expressions see the new value on the next bind. inflate goes through
 * ViewDataBinding.inflateInternal with the default component to construct that subclass.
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
 * Typed access to fragment_wallet: the views and variables that FragmentWalletBindingImpl binds.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final android.widget.TextView labelCurrency;

  @NonNull
  public final android.widget.TextView labelTotal;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.ImageView promoImage;

  @NonNull
  public final android.widget.RelativeLayout promoLayout;

  @NonNull
  public final android.widget.ImageView shareAppImage;

  @NonNull
  public final android.widget.RelativeLayout shareAppLayout;

  @NonNull
  public final android.widget.TextView symbolCurrency;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final android.widget.TextView valueTotal;

  /**
   * Starts null, and getModel returns it as is; only the subclass's setModel assigns it.
   */
  @Nullable
  protected com.dravirel.module.ui.model.ServicesModel mModel;

  /**
   * The fragment given to the layout as its callback variable; it starts null.
   */
  @Nullable
  protected com.dravirel.module.presentation.wallet.WalletFragment mCallback;

  /**
   * A Context bound as a layout variable, held apart from the root view's own context; it starts
   * null.
   */
  @Nullable
  protected android.content.Context mContext;

  /**
   * _localFieldCount passes unchanged to the base class; every view reference is stored once and
   * the fields stay final after this.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.TextView header, android.widget.TextView labelCurrency, android.widget.TextView labelTotal, android.widget.TextView name, android.widget.ImageView promoImage, android.widget.RelativeLayout promoLayout, android.widget.ImageView shareAppImage, android.widget.RelativeLayout shareAppLayout, android.widget.TextView symbolCurrency, com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.TextView valueTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.labelCurrency = labelCurrency;
    this.labelTotal = labelTotal;
    this.name = name;
    this.promoImage = promoImage;
    this.promoLayout = promoLayout;
    this.shareAppImage = shareAppImage;
    this.shareAppLayout = shareAppLayout;
    this.symbolCurrency = symbolCurrency;
    this.toolbar = toolbar;
    this.valueTotal = valueTotal;
  }

  @Nullable
  public com.dravirel.module.ui.model.ServicesModel getModel() {
    return mModel;
  }

  /**
   * getModel and setModel share mModel; the subclass's implementation decides when the new model
   * reaches the views.
   */
  public abstract void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel model);

  @Nullable
  public com.dravirel.module.presentation.wallet.WalletFragment getCallback() {
    return mCallback;
  }

  public abstract void setCallback(@Nullable com.dravirel.module.presentation.wallet.WalletFragment callback);

  /**
   * Despite the name, this returns the bound variable, not the context of the root view, so it is
   * null until setContext stores one.
   */
  @Nullable
  public android.content.Context getContext() {
    return mContext;
  }

  public abstract void setContext(@Nullable android.content.Context context);

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached, while a non-null root still supplies its layout
    // parameters.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until a
    // container adds the view.
    return inflate(inflater, null, false);
  }
}
