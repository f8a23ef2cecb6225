/*
 * Holds typed references to the views of the fragment_login layout and the bindable LoginFragment
 * callback, and offers static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_login. Each bind overload ends in
 * ViewDataBinding.bind with the same layout. The library therefore picks the concrete binding
 * class, and callers then assign the fragment through setCallback.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.ixvadex.barista.R;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final ImageButton emailBtn;

  @NonNull
  public final ImageButton facebookBtn;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageButton googleBtn;

  @NonNull
  public final ConstraintLayout loginsLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageButton phoneBtn;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public LoginFragment mCallback;

  /**
   * Stores the views the subclass located by binding index. _localFieldCount is forwarded to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, TextView createAccountText, ImageButton emailBtn,
      ImageButton facebookBtn, Flow flow, ImageButton googleBtn, ConstraintLayout loginsLayout,
      ImageView logo, ImageButton phoneBtn, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.createAccountText = createAccountText;
    this.emailBtn = emailBtn;
    this.facebookBtn = facebookBtn;
    this.flow = flow;
    this.googleBtn = googleBtn;
    this.loginsLayout = loginsLayout;
    this.logo = logo;
    this.phoneBtn = phoneBtn;
    this.root = root;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached to no view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * The view must come from fragment_login, because the library resolves the binding by that
   * layout id.
   */
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginFragmentBinding)bind(component, view, R.layout.fragment_login);
  }

  /**
   * Abstract so that the subclass can mark the binding dirty and schedule a rebind whenever the
   * callback changes.
   */
  public abstract void setCallback(@Nullable LoginFragment Callback);

  @Nullable
  public LoginFragment getCallback() {
    return mCallback;
  }
}
