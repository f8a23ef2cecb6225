/*
 * Concrete binding for search_fragment. It finds the root and all fourteen views that have ids in
 * one pass over the view tree, then hands them to the parent constructor. The binding holds no
 * variables or observed fields, so its binding state is a single dirty bit. invalidateAll sets the
 * bit and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so numbering
    // starts at 1. The scrollView id comes from a different R class and must equal the id the
    // layout gives that view.
    sViewsWithIds.put(com.ixvadex.barista.R.id.searchEditLayout, 1);
    sViewsWithIds.put(com.ixvadex.barista.R.id.searchProducts, 2);
    sViewsWithIds.put(com.ixvadex.barista.R.id.clearSearch, 3);
    sViewsWithIds.put(com.dranebex.ui.R.id.scrollView, 4);
    sViewsWithIds.put(com.ixvadex.barista.R.id.popularSearchesLayout, 5);
    sViewsWithIds.put(com.ixvadex.barista.R.id.title, 6);
    sViewsWithIds.put(com.ixvadex.barista.R.id.popularSearchesView, 7);
    sViewsWithIds.put(com.ixvadex.barista.R.id.promoListView, 8);
    sViewsWithIds.put(com.ixvadex.barista.R.id.noSearchWrapper, 9);
    sViewsWithIds.put(com.ixvadex.barista.R.id.noSearchTv, 10);
    sViewsWithIds.put(com.ixvadex.barista.R.id.suggestButton, 11);
    sViewsWithIds.put(com.ixvadex.barista.R.id.searchList, 12);
    sViewsWithIds.put(com.ixvadex.barista.R.id.errorMessage, 13);
    sViewsWithIds.put(com.ixvadex.barista.R.id.loadingLayout, 14);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: the root in slot 0 plus the 14 mapped ids in slots 1 to 14. sIncludes
    // is null, so no included layout is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's alphabetical parameter order, not slot order. For example,
    // searchEditLayout sits in slot 1 but is the tenth view argument. The 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.dravirel.module.ui.components.ProductListView) bindings[8]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that identified the root during mapping. setRootTag then ties this binding to
    // the root so it can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with the binding marked dirty, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier value, including the all-ones initial value, with the single bit
        // 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports the variable as accepted for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the bit is the whole pass; there are no expressions to evaluate, so no view
        // changes here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
