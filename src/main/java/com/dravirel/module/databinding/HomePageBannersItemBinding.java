/*
 * Holds the banner item layout's views as non-null final fields and offers static factories that
 * produce the binding either by inflating that layout or by attaching to an already inflated view.
 * The short overloads forward with a null binding component to the deprecated ones, which call
 * ViewDataBinding with the home_page_banners_item layout id.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

@SuppressWarnings("unchecked")
public abstract class HomePageBannersItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The subclass supplies the views already cast, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public HomePageBannersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, ConstraintLayout imageLayout, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLayout = imageLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the view is inflated with no parent and left
    // unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static HomePageBannersItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<HomePageBannersItemBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_banners_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBannersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageBannersItemBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_banners_item, null, false, component);
  }

  @Nullable
  @Deprecated
  public static HomePageBannersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (HomePageBannersItemBinding)bind(component, view, com.ixvadex.barista.R.layout.home_page_banners_item);
  }
}
