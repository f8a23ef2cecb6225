/*
 * Exposes the views of the checkout_row_item layout as typed final fields, and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. Each
 * inflate path ends in ViewDataBinding.inflateInternal with R.layout.checkout_row_item, and each
 * bind path ends in ViewDataBinding.bind with the same id. The data binding library picks the
 * concrete binding for that layout id, and the cast to this abstract type relies on that.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public abstract class CheckoutRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView customizationsLabels;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView itemCounterText;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * A plain View rather than a TextView or layout, so only View-level calls such as visibility or
   * background apply to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ConstraintLayout priceBox;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specialNote;

  /**
   * Receives each view already looked up by the subclass. _localFieldCount is the number of
   * observable fields the base class tracks for change callbacks.
   */
  public CheckoutRowItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView customizationsLabels,
      @NonNull LinearLayout dataLayout, @NonNull TextView discountText,
      @NonNull SimpleDraweeView icon, @NonNull TextView itemCounterText, @NonNull TextView label,
      @NonNull ConstraintLayout layout, @NonNull View line, @NonNull TextView originalPriceText,
      @NonNull ConstraintLayout priceBox, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceText, @NonNull TextView specialNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizationsLabels = customizationsLabels;
    this.dataLayout = dataLayout;
    this.discountText = discountText;
    this.icon = icon;
    this.itemCounterText = itemCounterText;
    this.label = label;
    this.layout = layout;
    this.line = line;
    this.originalPriceText = originalPriceText;
    this.priceBox = priceBox;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.specialNote = specialNote;
  }

  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null component falls through to the four-argument overload, so both paths inflate the same
    // layout. With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CheckoutRowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.checkout_row_item, root,
        attachToRoot, component);
  }

  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No (LayoutInflater, ViewGroup) overload exists, so this null resolves to the
    // (LayoutInflater, Object) overload. The row is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CheckoutRowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.checkout_row_item, null,
        false, component);
  }

  @NonNull
  public static CheckoutRowItemBinding bind(@NonNull View view) {
    // Use only on a view inflated from checkout_row_item; the cast in the overload below assumes
    // the binding created for that layout.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static CheckoutRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckoutRowItemBinding)bind(component, view, R.layout.checkout_row_item);
  }
}
