/*
 * Builds the home_page_stores binding by one walk of the inflated tree, which fills an array whose
 * slots are fixed by a static id table, then casts each slot into the parent's fields. The
 * constructor clears the root's inflation tag, stores the binding on the root and requests a
 * rebind. That rebind does nothing here, since every hook reports no variables and no pending
 * work.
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
 * Binding for home_page_stores: finds its views by id; it binds no expressions.
 */
public class HomePageStoresBindingImpl extends HomePageStoresBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slot 0 holds the root, then headerText 1, list 2 and providersListView 3; hence a size of 4 in
   * the mapping call below.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerText, 1);
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.providersListView, 3);
  }

  public HomePageStoresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Mapping happens in the this() argument, since Java needs the constructor call first, and the
    // resulting array is shared by all the casts that follow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomePageStoresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues a rebind through requestRebind, which calls the empty executeBindings, so no view is
    // changed.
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
    // Always false: the layout has no variable for any id to match.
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
