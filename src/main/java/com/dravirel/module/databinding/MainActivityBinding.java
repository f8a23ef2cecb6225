/*
 * Exposes typed references to the views of the main_activity layout, including the
 * ProgressLayoutBinding of an included layout, and offers static inflate and bind entry points. No
 * binding variables are declared, so there are no setters or getters for bound values. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.main_activity. Both bind
 * overloads end in ViewDataBinding.bind with the same layout, letting the library choose the
 * concrete class.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravirel.module.ui.components.NavigationBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvadex.barista.R;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomBar;

  /**
   * A Barrier places itself at the edge of the views it references and draws nothing itself.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final TextView internetLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * This field holds a binding object rather than a view. The included progress layout keeps its
   * own binding, and its views are reached through that object.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView version;

  /**
   * The subclass passes the views it found by binding index. There _localFieldCount is 1: the
   * single slot that watches progressBar.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomBar, Barrier bottomBarrier, FrameLayout contentFragment,
      TextView internetLayout, Button loginButton, LinearLayout loginLayout,
      FragmentContainerView navHostFragment, NavigationBar navigationBar,
      ProgressLayoutBinding progressBar, ConstraintLayout root, TextView text, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomBarrier = bottomBarrier;
    this.contentFragment = contentFragment;
    this.internetLayout = internetLayout;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.navHostFragment = navHostFragment;
    this.navigationBar = navigationBar;
    this.progressBar = progressBar;
    this.root = root;
    this.text = text;
    this.version = version;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached to no view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. When it is false, root only supplies
    // layout params.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and attachToRoot false.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * The view must come from main_activity, because the library resolves the binding by that layout
   * id.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from main_activity.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
