/*
 * Holds the full item layout's eight views as non-null final fields and offers static factories
 * that inflate home_page_block_item_full or bind to an existing view of it. The short overloads
 * pass a null binding component to the deprecated ones, which make the ViewDataBinding calls, and
 * the subclass supplies the cast views.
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
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class HomePageBlockItemFullBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout discountInfo;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView image;

  /**
   * imageLayout is the layout root, filled from slot 0 by the subclass.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * imageLayouta is a separate CardView from slot 1, not the root.
   */
  @NonNull
  public final CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  /**
   * The fields are the same as in HomePageBlockEtaFullItemBinding minus the three ETA views; the
   * parameters run in alphabetical field order, which the subclass must follow.
   */
  public HomePageBlockItemFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ConstraintLayout discountInfo,
      TextView discountText, ImageView image, RelativeLayout imageLayout, CardView imageLayouta,
      LinearLayout informationLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.discountInfo = discountInfo;
    this.discountText = discountText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.informationLayout = informationLayout;
    this.label = label;
  }

  @NonNull
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the view is inflated with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static HomePageBlockItemFullBinding bind(@NonNull View view) {
    // The view is taken as the root of home_page_block_item_full, whose layout id is passed on.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<HomePageBlockItemFullBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_block_item_full, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockItemFullBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_block_item_full, null, false, component);
  }

  @Nullable
  @Deprecated
  public static HomePageBlockItemFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (HomePageBlockItemFullBinding)bind(component, view, com.ixvadex.barista.R.layout.home_page_block_item_full);
  }
}
