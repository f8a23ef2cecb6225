/*
 * Exposes ten views of the items_checkout_category_header layout as final fields. Seven of them
 * are text views for labels, prices, discount, item count and special note, and the others are an
 * icon image, a linear layout and a plain view called line. A binding comes either from inflating
 * the layout or from wrapping a root already inflated from it, both through the data binding
 * library with its default component. The constructor takes the views in a fixed order and stores
 * each in its field.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Typed access to items_checkout_category_header: the views its screen reads.
 */
public abstract class ItemsCheckoutCategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView customizationsLabels;

  @NonNull
  public final android.widget.TextView discountText;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView itemCounterText;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.LinearLayout layout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.TextView originalPriceText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView specialNote;

  /**
   * Takes the views in a fixed order; because seven of the ten are TextViews, swapping two of
   * those arguments in a subclass would still compile but bind the wrong texts, such as price and
   * original price.
   */
  protected ItemsCheckoutCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView customizationsLabels, android.widget.TextView discountText, android.widget.ImageView icon, android.widget.TextView itemCounterText, android.widget.TextView label, android.widget.LinearLayout layout, android.view.View line, android.widget.TextView originalPriceText, android.widget.TextView priceText, android.widget.TextView specialNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizationsLabels = customizationsLabels;
    this.discountText = discountText;
    this.icon = icon;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.layout = layout;
    this.line = line;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.specialNote = specialNote;
  }

  @NonNull
  public static ItemsCheckoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemsCheckoutCategoryHeaderBinding>inflateInternal(inflater, R.layout.items_checkout_category_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemsCheckoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, with the XML layout parameters of its
    // root not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsCheckoutCategoryHeaderBinding bind(@NonNull View view) {
    // The view must be a root inflated from items_checkout_category_header, since the library
    // picks the binding class by that layout id.
    return (ItemsCheckoutCategoryHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.items_checkout_category_header);
  }
}
