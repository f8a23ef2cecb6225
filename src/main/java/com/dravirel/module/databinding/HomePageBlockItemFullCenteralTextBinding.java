/*
 * Gives typed access to seven views of the home_page_block_item_full_centeral_text layout: three
 * text views, a ConstraintLayout, an ImageView, a RelativeLayout and a MaterialCardView. An
 * instance comes either from an inflate overload, which creates the view tree, or from bind, which
 * wraps an existing root. In both cases the data binding library locates the views and calls the
 * constructor with them. Each field is final, so an instance belongs to one view tree.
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

import com.google.android.material.card.MaterialCardView;
import com.ixvadex.barista.R;

public abstract class HomePageBlockItemFullCenteralTextBinding extends ViewDataBinding {
  /**
   * The non-null marks assume the layout contains a view with each of these ids. A missing id
   * would leave its field null.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout discountInfo;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final MaterialCardView imageLayouta;

  @NonNull
  public final TextView label;

  /**
   * Assigns the views by parameter position, so the concrete subclass must supply them in this
   * order. _localFieldCount sizes the base class's observable-field tracking.
   */
  public HomePageBlockItemFullCenteralTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ConstraintLayout discountInfo,
      TextView discountText, ImageView image, RelativeLayout imageLayout,
      MaterialCardView imageLayouta, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.discountInfo = discountInfo;
    this.discountText = discountText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.label = label;
  }

  @NonNull
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. That overload inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the default component while letting the caller choose a parent for LayoutParams, and
    // whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. If attachToRoot is true and root is given, the new view is added to
    // root before the binding is returned.
    return ViewDataBinding.<HomePageBlockItemFullCenteralTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_centeral_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullCenteralTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockItemFullCenteralTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_centeral_text, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout, using the default component.
   */
  public static HomePageBlockItemFullCenteralTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageBlockItemFullCenteralTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a root view inflated from
    // home_page_block_item_full_centeral_text.
    return (HomePageBlockItemFullCenteralTextBinding)bind(component, view, R.layout.home_page_block_item_full_centeral_text);
  }
}
