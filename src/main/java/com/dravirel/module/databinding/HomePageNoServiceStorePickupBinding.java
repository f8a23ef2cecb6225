/*
 * Gives typed access to five views of the home_page_pickup_no_service layout: a ConstraintLayout,
 * a LinearLayout, a RecyclerView and two text views. An instance comes from an inflate overload,
 * which builds the tree, or from bind, which wraps an existing root. The data binding library
 * locates the views in both cases and passes them to the constructor. The layout id used
 * throughout is home_page_pickup_no_service, so that resource must stay in step with these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvadex.barista.R;

public abstract class HomePageNoServiceStorePickupBinding extends ViewDataBinding {
  /**
   * Each non-null mark assumes the layout has a view with that id. A missing one would leave the
   * field null.
   */
  @NonNull
  public final ConstraintLayout layoutNote;

  @NonNull
  public final LinearLayout pickupStoresLayout;

  @NonNull
  public final RecyclerView storesList;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvNote;

  /**
   * Stores the views by parameter position, and _localFieldCount is forwarded for the base class's
   * observable-field tracking.
   */
  public HomePageNoServiceStorePickupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutNote, LinearLayout pickupStoresLayout,
      RecyclerView storesList, TextView tv, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNote = layoutNote;
    this.pickupStoresLayout = pickupStoresLayout;
    this.storesList = storesList;
    this.tv = tv;
    this.tvNote = tvNote;
  }

  @NonNull
  public static HomePageNoServiceStorePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageNoServiceStorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent here is used for LayoutParams. The view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageNoServiceStorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_page_pickup_no_service by id and returns the binding the library creates for
    // it.
    return ViewDataBinding.<HomePageNoServiceStorePickupBinding>inflateInternal(inflater, R.layout.home_page_pickup_no_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageNoServiceStorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomePageNoServiceStorePickupBinding>inflateInternal(inflater, R.layout.home_page_pickup_no_service, null, false, component);
  }

  public static HomePageNoServiceStorePickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageNoServiceStorePickupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root view inflated from home_page_pickup_no_service, since the
    // binding class is chosen by layout.
    return (HomePageNoServiceStorePickupBinding)bind(component, view, R.layout.home_page_pickup_no_service);
  }
}
