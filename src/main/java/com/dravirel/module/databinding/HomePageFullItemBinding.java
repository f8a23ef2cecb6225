/*
 * Gives typed access to four views of the home_page_full_item layout: two text views, a
 * SimpleDraweeView for the image and a RelativeLayout. Callers inflate the layout through an
 * inflate overload or wrap an existing root with bind. Both go through the data binding library,
 * which locates the views and passes them to the constructor. The root view is not exposed as a
 * field.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public abstract class HomePageFullItemBinding extends ViewDataBinding {
  /**
   * The non-null marks hold only while the layout keeps a view for each of these ids.
   */
  @NonNull
  public final TextView discountText;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout textLayout;

  /**
   * The parameter order fixes which view lands in which field, and the concrete subclass must
   * follow it.
   */
  public HomePageFullItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountText, SimpleDraweeView image, TextView label, RelativeLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountText = discountText;
    this.image = image;
    this.label = label;
    this.textLayout = textLayout;
  }

  @NonNull
  public static HomePageFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, creating the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. root, when given, supplies LayoutParams and, with attachToRoot true,
    // receives the view.
    return ViewDataBinding.<HomePageFullItemBinding>inflateInternal(inflater, R.layout.home_page_full_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageFullItemBinding>inflateInternal(inflater, R.layout.home_page_full_item, null, false, component);
  }

  public static HomePageFullItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFullItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a root view of home_page_full_item.
    return (HomePageFullItemBinding)bind(component, view, R.layout.home_page_full_item);
  }
}
