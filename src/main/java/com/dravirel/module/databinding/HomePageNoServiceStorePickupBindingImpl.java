/*
 * Binds home_page_pickup_no_service by finding five id'd views in a single mapBindings scan and
 * passing them to the parent constructor. The views are a note layout, the pickup stores
 * container, a stores RecyclerView and two texts. The layout has no variables, so setVariable
 * returns false for every id and executeBindings is empty. invalidateAll only asks the base class
 * to schedule a pass that changes nothing.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Binding for home_page_pickup_no_service: finds its views by id; it binds no expressions.
 */
public class HomePageNoServiceStorePickupBindingImpl extends HomePageNoServiceStorePickupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 follow the root in slot 0, and the 6 passed to mapBindings counts all of them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutNote, 1);
    sViewsWithIds.put(R.id.pickupStoresLayout, 2);
    sViewsWithIds.put(R.id.storesList, 3);
    sViewsWithIds.put(R.id.tv, 4);
    sViewsWithIds.put(R.id.tvNote, 5);
  }

  public HomePageNoServiceStorePickupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomePageNoServiceStorePickupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the type of the layout element at that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so a later lookup on the same view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // No dirty state exists, so a caller waiting on pending bindings never waits here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
