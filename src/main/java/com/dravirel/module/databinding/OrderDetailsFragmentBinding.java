/*
 * Holds typed references to the views of the order_details_fragment layout, so fragment code can
 * reach each one as a field instead of looking it up by id. Static inflate overloads build the
 * view tree from that layout and return the binding. The bind overloads attach a binding to a view
 * tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, so every path
 * reaches ViewDataBinding with the same layout id. The views are handed in by a subclass
 * constructor and never change afterwards.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.leinardi.android.speeddial.SpeedDialView;
import com.ixvadex.barista.R;

public abstract class OrderDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final, annotated non-null and set exactly once in the constructor, so
   * references read from this binding stay valid for its whole life. Changing a view's id or type
   * in the layout means changing the field, the constructor parameter and its assignment together.
   */
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final RelativeLayout barcodeView;

  @NonNull
  public final TextView cancelDate;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final RelativeLayout cancelLayout;

  /**
   * Declared as a RelativeLayout, so click handling for this control is attached to the layout
   * container.
   */
  @NonNull
  public final RelativeLayout cancelOrderButton;

  @NonNull
  public final ImageView cancelReasonImage;

  @NonNull
  public final RelativeLayout cancelReasonLayout;

  @NonNull
  public final TextView cancelReasonText;

  @NonNull
  public final TextView cancelReasonTitle;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmedDate;

  @NonNull
  public final TextView confirmedElapsed;

  @NonNull
  public final ImageView confirmedImage;

  @NonNull
  public final RelativeLayout confirmedLayout;

  @NonNull
  public final TextView confirmedText;

  @NonNull
  public final TextView deliverDate;

  @NonNull
  public final TextView deliverElapsed;

  @NonNull
  public final ImageView deliverImage;

  @NonNull
  public final RelativeLayout deliverLayout;

  @NonNull
  public final TextView deliverText;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final RelativeLayout driverSection;

  @NonNull
  public final TextView driverTitle;

  @NonNull
  public final TextView eta;

  @NonNull
  public final TextView etaLabel;

  @NonNull
  public final RelativeLayout etaLayout;

  /**
   * Typed as a Button, so it offers Button and TextView methods and holds no child views.
   */
  @NonNull
  public final Button feedbackLayout;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView imageViewDirection;

  @NonNull
  public final RelativeLayout layoutDirections;

  @NonNull
  public final RelativeLayout layoutStorePickup;

  @NonNull
  public final RelativeLayout layoutStoreSchedules;

  @NonNull
  public final RelativeLayout mapParent;

  @NonNull
  public final RelativeLayout mapView;

  @NonNull
  public final TextView newOrderDate;

  @NonNull
  public final ImageView newOrderImg;

  @NonNull
  public final TextView newOrderText;

  @NonNull
  public final RelativeLayout notesLayout;

  @NonNull
  public final TextView notesText;

  /**
   * One of two RecyclerView fields: this one and recyclerView are separate views, so setting an
   * adapter on one does not affect the other.
   */
  @NonNull
  public final RecyclerView orderDetailRecyclerView;

  @NonNull
  public final LinearLayout orderDetailsParentLayout;

  @NonNull
  public final TextView paidWithText;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final RelativeLayout paymentLayout;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView pickupDate;

  @NonNull
  public final TextView pickupElapsed;

  @NonNull
  public final ImageView pickupImage;

  @NonNull
  public final RelativeLayout pickupLayout;

  @NonNull
  public final TextView pickupText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A TextView, not a Button; it can still take a click listener, as any View can.
   */
  @NonNull
  public final TextView referButton;

  @NonNull
  public final RelativeLayout referLayout;

  @NonNull
  public final TextView referTitle;

  @NonNull
  public final Button repeatOrder;

  @NonNull
  public final TextView returnDate;

  @NonNull
  public final TextView returnElapsed;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final RelativeLayout returnLayout;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView serialNumberImage;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final RelativeLayout serialNumberView;

  /**
   * Typed as the speed-dial library's SpeedDialView, so that widget's own API is reached through
   * this field without a cast.
   */
  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView storeLocationTitle;

  @NonNull
  public final TextView storePickupLocation;

  @NonNull
  public final TextView storeSchedules;

  @NonNull
  public final TextView storeSchedulesTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout voucherView;

  /**
   * Takes the views in the alphabetical order of the field names, not in layout order. A subclass
   * must pass each view in the matching position, because same-typed neighbours such as the many
   * TextView parameters would accept a swapped argument without any compile error.
   */
  public OrderDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, TextView barcodeText, RelativeLayout barcodeView, TextView cancelDate,
      ImageView cancelImage, RelativeLayout cancelLayout, RelativeLayout cancelOrderButton,
      ImageView cancelReasonImage, RelativeLayout cancelReasonLayout, TextView cancelReasonText,
      TextView cancelReasonTitle, TextView cancelText, TextView confirmedDate,
      TextView confirmedElapsed, ImageView confirmedImage, RelativeLayout confirmedLayout,
      TextView confirmedText, TextView deliverDate, TextView deliverElapsed, ImageView deliverImage,
      RelativeLayout deliverLayout, TextView deliverText, ImageView driverImage,
      TextView driverName, RelativeLayout driverSection, TextView driverTitle, TextView eta,
      TextView etaLabel, RelativeLayout etaLayout, Button feedbackLayout,
      RelativeLayout headerView, ImageView imageViewDirection, RelativeLayout layoutDirections,
      RelativeLayout layoutStorePickup, RelativeLayout layoutStoreSchedules,
      RelativeLayout mapParent, RelativeLayout mapView, TextView newOrderDate,
      ImageView newOrderImg, TextView newOrderText, RelativeLayout notesLayout, TextView notesText,
      RecyclerView orderDetailRecyclerView, LinearLayout orderDetailsParentLayout,
      TextView paidWithText, ImageView paymentImage, RelativeLayout paymentLayout,
      TextView paymentTitle, TextView pickupDate, TextView pickupElapsed, ImageView pickupImage,
      RelativeLayout pickupLayout, TextView pickupText, RecyclerView recyclerView,
      TextView referButton, RelativeLayout referLayout, TextView referTitle, Button repeatOrder,
      TextView returnDate, TextView returnElapsed, ImageView returnImage,
      RelativeLayout returnLayout, TextView returnText, ScrollView scrollView,
      ImageView serialNumberImage, TextView serialNumberText, RelativeLayout serialNumberView,
      SpeedDialView speedDial, LinearLayout statusLayout, TextView storeLocationTitle,
      TextView storePickupLocation, TextView storeSchedules, TextView storeSchedulesTitle,
      TextView titleText, MaterialToolbar toolbar, LinearLayout voucherView) {
    // Passes the binding component, root view and count of observed local fields to
    // ViewDataBinding before any view field is set; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.barcodeView = barcodeView;
    this.cancelDate = cancelDate;
    this.cancelImage = cancelImage;
    this.cancelLayout = cancelLayout;
    this.cancelOrderButton = cancelOrderButton;
    this.cancelReasonImage = cancelReasonImage;
    this.cancelReasonLayout = cancelReasonLayout;
    this.cancelReasonText = cancelReasonText;
    this.cancelReasonTitle = cancelReasonTitle;
    this.cancelText = cancelText;
    this.confirmedDate = confirmedDate;
    this.confirmedElapsed = confirmedElapsed;
    this.confirmedImage = confirmedImage;
    this.confirmedLayout = confirmedLayout;
    this.confirmedText = confirmedText;
    this.deliverDate = deliverDate;
    this.deliverElapsed = deliverElapsed;
    this.deliverImage = deliverImage;
    this.deliverLayout = deliverLayout;
    this.deliverText = deliverText;
    this.driverImage = driverImage;
    this.driverName = driverName;
    this.driverSection = driverSection;
    this.driverTitle = driverTitle;
    this.eta = eta;
    this.etaLabel = etaLabel;
    this.etaLayout = etaLayout;
    this.feedbackLayout = feedbackLayout;
    this.headerView = headerView;
    this.imageViewDirection = imageViewDirection;
    this.layoutDirections = layoutDirections;
    this.layoutStorePickup = layoutStorePickup;
    this.layoutStoreSchedules = layoutStoreSchedules;
    this.mapParent = mapParent;
    this.mapView = mapView;
    this.newOrderDate = newOrderDate;
    this.newOrderImg = newOrderImg;
    this.newOrderText = newOrderText;
    this.notesLayout = notesLayout;
    this.notesText = notesText;
    this.orderDetailRecyclerView = orderDetailRecyclerView;
    this.orderDetailsParentLayout = orderDetailsParentLayout;
    this.paidWithText = paidWithText;
    this.paymentImage = paymentImage;
    this.paymentLayout = paymentLayout;
    this.paymentTitle = paymentTitle;
    this.pickupDate = pickupDate;
    this.pickupElapsed = pickupElapsed;
    this.pickupImage = pickupImage;
    this.pickupLayout = pickupLayout;
    this.pickupText = pickupText;
    this.recyclerView = recyclerView;
    this.referButton = referButton;
    this.referLayout = referLayout;
    this.referTitle = referTitle;
    this.repeatOrder = repeatOrder;
    this.returnDate = returnDate;
    this.returnElapsed = returnElapsed;
    this.returnImage = returnImage;
    this.returnLayout = returnLayout;
    this.returnText = returnText;
    this.scrollView = scrollView;
    this.serialNumberImage = serialNumberImage;
    this.serialNumberText = serialNumberText;
    this.serialNumberView = serialNumberView;
    this.speedDial = speedDial;
    this.statusLayout = statusLayout;
    this.storeLocationTitle = storeLocationTitle;
    this.storePickupLocation = storePickupLocation;
    this.storeSchedules = storeSchedules;
    this.storeSchedulesTitle = storeSchedulesTitle;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.voucherView = voucherView;
  }

  /**
   * Inflates order_details_fragment with the default component. With attachToRoot true the new
   * tree is added to root; with false, root only supplies the layout parameters.
   */
  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation through ViewDataBinding.inflateInternal with this layout id. The component
   * may be null, and this overload is deprecated in favour of the one that picks the default
   * component.
   */
  @NonNull
  @Deprecated
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, R.layout.order_details_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree is not attached and the layout attributes on the XML
   * root are not turned into layout parameters.
   */
  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachment to inflateInternal, which matches the
   * four-argument form called with those values.
   */
  @NonNull
  @Deprecated
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderDetailsFragmentBinding>inflateInternal(inflater, R.layout.order_details_fragment, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component. The view is expected
   * to be the root of an order_details_fragment tree.
   */
  public static OrderDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding returned by the library's bind to this type. The arguments there run
   * component, view, layout id, unlike this method's view-first order.
   */
  @Deprecated
  public static OrderDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderDetailsFragmentBinding)bind(component, view, R.layout.order_details_fragment);
  }
}
