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
 * Typed access to favorites_fragment: the views its screen reads.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View callback;

  @NonNull
  public final androidx.viewpager.widget.ViewPager favoritesPager;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final android.view.View model;

  @NonNull
  public final com.google.android.material.tabs.TabLayout slidingTabs;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View callback, androidx.viewpager.widget.ViewPager favoritesPager, android.widget.TextView headerText, android.view.View model, com.google.android.material.tabs.TabLayout slidingTabs, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callback = callback;
    this.favoritesPager = favoritesPager;
    this.headerText = headerText;
    this.model = model;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return (FragmentFavoritesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.favorites_fragment);
  }
}
