/*
 * Holds the typed view references of the banner details screen and the static factories that
 * create or attach them. The inflate overloads inflate R.layout.banner_details_fragment, and the
 * bind overloads wrap an existing view. Each convenience overload passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes a component. No
 * bindable variables are declared, so the binding only gives direct access to views such as the
 * product list, the scroller and the totals texts.
 */
package com.dravirel.module.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.ui.components.ProductListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

@SuppressLint("RestrictedApi")
public abstract class BannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ConstraintLayout bannerInfoLayout;

  @NonNull
  public final CoordinatorLayout baseLayout;

  @NonNull
  public final RelativeLayout bottomTextLayout;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView itemLabel;

  /**
   * Typed as the module's own ProductListView, so the view with this id must be that class or a
   * subclass, or the cast in the concrete constructor fails.
   */
  @NonNull
  public final ProductListView products;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView viewStoreButton;

  /**
   * Arguments arrive in field order and are stored once; because the fields are final, no view can
   * be swapped after construction.
   */
  public BannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView arrowRight, ConstraintLayout bannerInfoLayout,
      CoordinatorLayout baseLayout, RelativeLayout bottomTextLayout,
      RelativeLayout containerBottom, TextView description, SimpleDraweeView image,
      TextView itemLabel, ProductListView products, NestedScrollView scroller, TextView subtitle,
      TextView title, TextView totalItems, TextView totalPrice, TextView totalText,
      TextView viewStoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.arrowRight = arrowRight;
    this.bannerInfoLayout = bannerInfoLayout;
    this.baseLayout = baseLayout;
    this.bottomTextLayout = bottomTextLayout;
    this.containerBottom = containerBottom;
    this.description = description;
    this.image = image;
    this.itemLabel = itemLabel;
    this.products = products;
    this.scroller = scroller;
    this.subtitle = subtitle;
    this.title = title;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.viewStoreButton = viewStoreButton;
  }

  @NonNull
  @Deprecated
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent; with false, parent is used
    // only for layout parameters.
    return ViewDataBinding.<BannerFragmentBinding>inflateInternal(inflater, R.layout.banner_details_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerFragmentBinding>inflateInternal(inflater, R.layout.banner_details_fragment, null, false, component);
  }

  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This non-deprecated entry supplies the default component, which is null unless one was
    // registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BannerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The banner_details_fragment id, not a name taken from this class, selects which binding the
    // library builds, so view must come from that layout.
    return (BannerFragmentBinding)bind(component, view, R.layout.banner_details_fragment);
  }
}
