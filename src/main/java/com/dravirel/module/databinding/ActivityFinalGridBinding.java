/*
 * Gives typed, non-null access to the views of the activity_final_grid layout, and holds a
 * nullable FinalGridFragment callback variable. All static inflate and bind methods end in the
 * data-binding library with R.layout.activity_final_grid. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and call the deprecated overloads. The
 * concrete subclass supplies every view reference through the constructor and implements
 * setCallback, which writes the mCallback field that getCallback reads. The header field is a
 * binding for an included layout rather than a view, so it has its own rebind cycle that the
 * subclass drives.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.utils.view.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixvadex.barista.R;

/**
 * Instances come from the static inflate and bind methods below, which return the concrete binding
 * the data-binding library creates for this layout.
 */
public abstract class ActivityFinalGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final RelativeLayout containerBottom;

  /**
   * Binding of the included provider_header_view layout, not a View; reach the header's views
   * through this object.
   */
  @NonNull
  public final ProviderHeaderViewBinding header;

  @NonNull
  public final AppBarLayout headerView;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final RelativeLayout slidingTabsLayout;

  @NonNull
  public final ImageButton subcategoriesButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleTextLayout;

  @NonNull
  public final MaterialToolbar toolbarLayout;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  /**
   * Holds the last value passed to setCallback, and is null until one is set. The subclass writes
   * it and getCallback reads it.
   */
  public FinalGridFragment mCallback;

  /**
   * Arguments must come in exactly this order, which is not layout order. _localFieldCount tells
   * the base class how many observable fields to track; the subclass passes 1, for the header
   * binding.
   */
  public ActivityFinalGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView arrowRight, RelativeLayout bottomTextLayout,
      RelativeLayout containerBottom, ProviderHeaderViewBinding header, AppBarLayout headerView,
      TextView itemLabel, ViewPager pager, SlidingTabLayout slidingTabs,
      RelativeLayout slidingTabsLayout, ImageButton subcategoriesButton, RelativeLayout titleBar,
      TextView titleText, RelativeLayout titleTextLayout, MaterialToolbar toolbarLayout,
      TextView totalItems, TextView totalPrice, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.arrowRight = arrowRight;
    this.bottomTextLayout = bottomTextLayout;
    this.containerBottom = containerBottom;
    this.header = header;
    this.headerView = headerView;
    this.itemLabel = itemLabel;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.slidingTabsLayout = slidingTabsLayout;
    this.subcategoriesButton = subcategoriesButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.titleTextLayout = titleTextLayout;
    this.toolbarLayout = toolbarLayout;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
  }

  /**
   * Implemented by the subclass; passing null clears the stored callback.
   */
  public abstract void setCallback(@Nullable FinalGridFragment callback);

  @Nullable
  public FinalGridFragment getCallback() {
    return mCallback;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ActivityFinalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityFinalGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to be the root of an activity_final_grid hierarchy.
   */
  @NonNull
  public static ActivityFinalGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument overload below, and both hand the layout
   * id to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityFinalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinalGridBinding>inflateInternal(inflater, R.layout.activity_final_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFinalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinalGridBinding>inflateInternal(inflater, R.layout.activity_final_grid, null, false, component);
  }

  /**
   * The library's bind result is cast to this binding type.
   */
  @Deprecated
  @NonNull
  public static ActivityFinalGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFinalGridBinding)bind(component, view, R.layout.activity_final_grid);
  }
}
