/*
 * Holds final references to the banner section's four views: an images ConstraintLayout, a
 * RecyclerView, a TabLayout and a ViewPager2. A concrete subclass constructor fills them once.
 * Callers get an instance through inflate, which creates the layout and may attach it, or through
 * bind, which wraps a view already inflated from home_page_banners. Both paths pass the default
 * binding component.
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
 * Typed access to home_page_banners: the views its screen reads.
 */
public abstract class HomePageBannersBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout images;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * _localFieldCount goes unchanged to the base class; each view is stored once and the fields
   * stay final after this.
   */
  protected HomePageBannersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout images, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images = images;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view detached, while a non-null root still supplies its layout
    // parameters.
    return ViewDataBinding.<HomePageBannersBinding>inflateInternal(inflater, R.layout.home_page_banners, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, so the caller must add the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBannersBinding bind(@NonNull View view) {
    // No inflation happens here; the cast assumes the view came from home_page_banners, so that
    // the binding returned is of this type.
    return (HomePageBannersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_page_banners);
  }
}
