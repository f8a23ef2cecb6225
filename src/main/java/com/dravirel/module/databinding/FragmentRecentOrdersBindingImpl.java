/*
 * Finds the four views of fragment_recent_orders by id and assigns them to the parent's fields.
 * The public constructor lets mapBindings fill a five-slot array from the static id table. The
 * private constructor casts each slot, clears the root's layout tag and stores itself on the root.
 * Later rebind requests run an empty executeBindings.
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
 * Binding for fragment_recent_orders: finds its views by id; it binds no expressions.
 */
public class FragmentRecentOrdersBindingImpl extends FragmentRecentOrdersBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * For example, R.id.recyclerViewOrders maps to 2, so bindings[2] is cast to RecyclerView and
   * becomes recyclerViewOrders.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderHistoryEmpty, 1);
    sViewsWithIds.put(R.id.recyclerViewOrders, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  public FragmentRecentOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentRecentOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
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
    // Rejects every variable id, because this binding holds no variables.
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
