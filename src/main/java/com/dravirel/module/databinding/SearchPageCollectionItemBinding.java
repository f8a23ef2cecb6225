/*
 * Gives typed access to the thirteen views of the search_page_collection_item layout, including a
 * CardView and a ScaleRatingBar. All inflate overloads and bind target
 * R.layout.search_page_collection_item and return this type. Unlike the other search bindings, the
 * root view is itself one of the public fields, imageLayout, because the Impl passes slot 0 for
 * it. SearchPageCollectionItemBindingImpl finds the views and calls the constructor once, and the
 * final fields never change afterwards.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class SearchPageCollectionItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final RelativeLayout etaBox;

  @NonNull
  public final ImageView etaImageView;

  @NonNull
  public final TextView etaLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * A different view from imageLayout: this one is a CardView, while imageLayout is a
   * RelativeLayout.
   */
  @NonNull
  public final CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout layoutRating;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView textViewReviews;

  /**
   * Parameters follow alphabetical field order. There are three RelativeLayout, five TextView and
   * two ImageView parameters, so a same-typed mix-up would compile. Keep this order matched to the
   * Impl's casts.
   */
  public SearchPageCollectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView discountText, RelativeLayout etaBox,
      ImageView etaImageView, TextView etaLabel, ImageView image, RelativeLayout imageLayout,
      CardView imageLayouta, LinearLayout informationLayout, TextView label,
      RelativeLayout layoutRating, ScaleRatingBar ratingBar, TextView textViewReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.discountText = discountText;
    this.etaBox = etaBox;
    this.etaImageView = etaImageView;
    this.etaLabel = etaLabel;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.informationLayout = informationLayout;
    this.label = label;
    this.layoutRating = layoutRating;
    this.ratingBar = ratingBar;
    this.textViewReviews = textViewReviews;
  }

  @NonNull
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params for the root. With attachToParent true the root is also
    // added to it, and the binding is returned either way.
    return ViewDataBinding.<SearchPageCollectionItemBinding>inflateInternal(inflater, R.layout.search_page_collection_item, parent, attachToParent, component);
  }

  @NonNull
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPageCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row is inflated detached and the caller attaches it.
    return ViewDataBinding.<SearchPageCollectionItemBinding>inflateInternal(inflater, R.layout.search_page_collection_item, null, false, component);
  }

  public static SearchPageCollectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPageCollectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view from search_page_collection_item, since the base bind chooses the
    // binding class by this layout id.
    return (SearchPageCollectionItemBinding)bind(component, view, R.layout.search_page_collection_item);
  }
}
