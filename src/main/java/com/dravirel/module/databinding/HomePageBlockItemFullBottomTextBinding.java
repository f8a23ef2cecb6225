/*
 * Gives typed access to fourteen views of the home_page_block_item_full_bottom_text layout, among
 * them text views, several containers, two image views and a ScaleRatingBar. Callers get an
 * instance in one of two ways: an inflate overload builds a new view tree, or bind wraps a root
 * view that already exists. Both paths go through the data binding library, which finds the views
 * and passes them to the constructor of the concrete subclass. The fields are final, so an
 * instance stays tied to the one view tree it was built for.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class HomePageBlockItemFullBottomTextBinding extends ViewDataBinding {
  /**
   * Every field is marked non-null on the assumption that the layout holds a view with the
   * matching id. The view lookup leaves a slot empty when an id is absent, so removing a view from
   * the layout means removing its field too.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout discountInfo;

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
   * The constructor only stores the views it is given, matched by parameter position, so the
   * subclass must pass them in exactly this order. _localFieldCount goes to the base class, which
   * uses it to size its tracking of observable fields.
   */
  public HomePageBlockItemFullBottomTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ConstraintLayout discountInfo,
      TextView discountText, RelativeLayout etaBox, ImageView etaImageView, TextView etaLabel,
      ImageView image, RelativeLayout imageLayout, CardView imageLayouta,
      LinearLayout informationLayout, TextView label, RelativeLayout layoutRating,
      ScaleRatingBar ratingBar, TextView textViewReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.discountInfo = discountInfo;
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
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component and forwards to the two-argument overload, which
    // inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the layout's root LayoutParams be resolved against that parent. With
    // attachToRoot false the view is created but not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding the library creates for that layout. When
    // attachToRoot is true the new tree is also added to root.
    return ViewDataBinding.<HomePageBlockItemFullBottomTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_bottom_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockItemFullBottomTextBinding>inflateInternal(inflater, R.layout.home_page_block_item_full_bottom_text, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static HomePageBlockItemFullBottomTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageBlockItemFullBottomTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of home_page_block_item_full_bottom_text, because
    // the library chooses the binding class from the layout.
    return (HomePageBlockItemFullBottomTextBinding)bind(component, view, R.layout.home_page_block_item_full_bottom_text);
  }
}
