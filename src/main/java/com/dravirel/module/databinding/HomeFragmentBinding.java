/*
 * Holds the home screen's direct views together with three nested bindings for its included
 * layouts: a container, a collapsing header and a toolbar header. The nested fields are
 * ViewDataBinding objects rather than views, so a caller goes through their own fields to reach
 * views inside each include. Construction happens in a concrete subclass, reached through inflate
 * or bind via ViewDataBinding with the default component.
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
 * Typed access to home_fragment: the views its screen reads.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView activeOrderEta;

  @NonNull
  public final android.widget.LinearLayout activeOrderLayout;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView chatButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar collapseToolbar;

  /**
   * This is a binding, not a view: reach the included layout's views through its fields or its
   * getRoot().
   */
  @NonNull
  public final FragmentHomeContainerBinding container;

  @NonNull
  public final FragmentHomeHeaderCollapseBinding hCollase;

  @NonNull
  public final FragmentHomeHeaderToolbarBinding hToolbar;

  /**
   * The three nested bindings arrive already built, so this constructor only stores them;
   * registering them as children happens in the subclass.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView activeOrderEta, android.widget.LinearLayout activeOrderLayout, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.ImageView chatButton, androidx.appcompat.widget.Toolbar collapseToolbar, FragmentHomeContainerBinding container, FragmentHomeHeaderCollapseBinding hCollase, FragmentHomeHeaderToolbarBinding hToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeOrderEta = activeOrderEta;
    this.activeOrderLayout = activeOrderLayout;
    this.appBarLayout = appBarLayout;
    this.chatButton = chatButton;
    this.collapseToolbar = collapseToolbar;
    this.container = container;
    this.hCollase = hCollase;
    this.hToolbar = hToolbar;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from home_page_layout id home_fragment; the cast assumes the
    // binding that comes back is of this type.
    return (HomeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_fragment);
  }
}
