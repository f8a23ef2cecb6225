/*
 * Declares the typed view handles and the callback variable for the splash layout, and leaves
 * storing the callback to a concrete subclass. The static inflate hands the layout id to
 * ViewDataBinding.inflateInternal with the default binding component, and that call constructs the
 * subclass. The constructor fills the final view fields once, and mCallback is read back through
 * getCallback.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment;
import com.ixvadex.barista.R;

/**
 * Typed access to fragment_splash: the splash's content with its login, browse, country and
 * language buttons.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button browseButton;

  @NonNull
  public final Button countryButton;

  @NonNull
  public final Button languageButton;

  /** The fragment the layout's handlers reach; set through setCallback. */
  @Bindable
  protected SplashFragment mCallback;

  /**
   * Only subclasses call this, with the views already looked up; _localFieldCount goes unchanged
   * to the base class, which sizes its table of observed fields from it.
   */
  protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, Button loginButton, Button browseButton, Button countryButton, Button languageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.loginButton = loginButton;
    this.browseButton = browseButton;
    this.countryButton = countryButton;
    this.languageButton = languageButton;
  }

  /**
   * The subclass stores the fragment and schedules a rebind; getCallback returns null until this
   * has been called.
   */
  public abstract void setCallback(@Nullable SplashFragment callback);

  @Nullable
  public SplashFragment getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root, but root still supplies its layout
    // parameters.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
