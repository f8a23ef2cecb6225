/*
 * Wires fragment_order_process to its screen: mapBindings collects the root and the two buttons,
 * the constructor attaches click listeners, and setCallback supplies the screen they call. The
 * listeners read mCallback on each click, so the callback can be set or swapped without a rebind.
 * No expressions are bound, so executeBindings stays empty.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.presentation.order.OrderProcessFragment;
import com.ixvadex.barista.R;

/**
 * Binding for fragment_order_process: delivery and pickup each pick their mode through the callback.
 */
public class OrderProcessFragmentBindingImpl extends OrderProcessFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its slot in the bindings array. Slot 0 is reserved for the root, so the
    // array size passed to mapBindings is 3.
    sViewsWithIds.put(R.id.deliveryButton, 1);
    sViewsWithIds.put(R.id.pickupButton, 2);
  }

  public OrderProcessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OrderProcessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // The null check runs at click time, so a click that arrives before setCallback, or after the
    // callback is set to null, is ignored.
    deliveryButton.setOnClickListener(v -> { if (mCallback != null) mCallback.selectDeliveryMode(true); });
    pickupButton.setOnClickListener(v -> { if (mCallback != null) mCallback.selectDeliveryMode(false); });
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so a callback set through setVariable is not stored; only
    // setCallback updates mCallback.
    return false;
  }

  @Override
  public void setCallback(@Nullable OrderProcessFragment callback) {
    this.mCallback = callback;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
