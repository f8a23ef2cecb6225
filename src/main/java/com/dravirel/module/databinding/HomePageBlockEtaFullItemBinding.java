/*
 * Holds the ETA item layout's eleven views as non-null final fields and offers static factories
 * that inflate home_page_block_eta_full_item or bind to an existing view of it. The short
 * overloads pass a null binding component to the deprecated ones, which make the ViewDataBinding
 * calls, and a subclass supplies the cast views through the constructor.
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
public abstract class HomePageBlockEtaFullItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout discountInfo;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout etaLayout;

  /**
   * Along with etalabel and etaLayout, this is one of the three fields not in
   * HomePageBlockItemFullBinding; the other eight match that class.
   */
  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView etalabel;

  @NonNull
  public final ImageView image;

  /**
   * imageLayout is the layout root; the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * imageLayouta is a separate CardView, filled from slot 1, distinct from imageLayout.
   */
  @NonNull
  public final CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  /**
   * The parameters are in alphabetical field order, so the subclass must pass its slots in that
   * order, not in layout order.
   */
  public HomePageBlockEtaFullItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ConstraintLayout discountInfo,
      TextView discountText, LinearLayout etaLayout, TextView etaText, TextView etalabel,
      ImageView image, RelativeLayout imageLayout, CardView imageLayouta,
      LinearLayout informationLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.discountInfo = discountInfo;
    this.discountText = discountText;
    this.etaLayout = etaLayout;
    this.etaText = etaText;
    this.etalabel = etalabel;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.informationLayout = informationLayout;
    this.label = label;
  }

  @NonNull
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the view has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static HomePageBlockEtaFullItemBinding bind(@NonNull View view) {
    // Passes this layout's id, so the view is taken as its root.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<HomePageBlockEtaFullItemBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_block_eta_full_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockEtaFullItemBinding>inflateInternal(inflater, com.ixvadex.barista.R.layout.home_page_block_eta_full_item, null, false, component);
  }

  @Nullable
  @Deprecated
  public static HomePageBlockEtaFullItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is from the general ViewDataBinding that the base bind returns.
    return (HomePageBlockEtaFullItemBinding)bind(component, view, com.ixvadex.barista.R.layout.home_page_block_eta_full_item);
  }
}
