/*
 * Gives typed access to five views of the home_page_block_item_white layout: a ConstraintLayout,
 * two text views, an ImageView and a RelativeLayout named whiteBg. Instances are made by the
 * inflate overloads, which build the views, or by bind, which attaches to an existing root. Either
 * path lets the data binding library find the views and pass them to the constructor. The root
 * view itself is not a field here.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public abstract class HomePageBlockItemWhiteBinding extends ViewDataBinding {
  /**
   * Each non-null mark relies on the layout holding a view with that id.
   */
  @NonNull
  public final ConstraintLayout discountInfo;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout whiteBg;

  /**
   * Stores the views by position. The concrete subclass must pass them in this parameter order.
   */
  public HomePageBlockItemWhiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout discountInfo, TextView discountText, ImageView image,
      TextView label, RelativeLayout whiteBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountInfo = discountInfo;
    this.discountText = discountText;
    this.image = image;
    this.label = label;
    this.whiteBg = whiteBg;
  }

  @NonNull
  public static HomePageBlockItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageBlockItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. With attachToRoot true and a non-null root, the view is added to
    // root.
    return ViewDataBinding.<HomePageBlockItemWhiteBinding>inflateInternal(inflater, R.layout.home_page_block_item_white, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockItemWhiteBinding>inflateInternal(inflater, R.layout.home_page_block_item_white, null, false, component);
  }

  public static HomePageBlockItemWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageBlockItemWhiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for the root of home_page_block_item_white.
    return (HomePageBlockItemWhiteBinding)bind(component, view, R.layout.home_page_block_item_white);
  }
}
