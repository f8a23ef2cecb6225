/*
 * Binds a notify_me_items_fragment tree and finds four views by id. The library fills a five-slot
 * array with them: the root at slot 0 and one slot per id entry. The private constructor passes
 * those slots to the base class, clears the root's tag, registers the binding and requests a
 * rebind. setCallback only stores the value, and no expression reads it.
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
 * Binding for notify_me_items_fragment: finds its views by id; its variables are kept for the screen, and it binds no expressions.
 */
public class NotifyMeItemsFragmentBindingImpl extends NotifyMeItemsFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the cast index in the private constructor. For example,
    // R.id.productListView maps to 4, so bindings[4] becomes productListView.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.titleLayout, 2);
    sViewsWithIds.put(R.id.notifyItems, 3);
    sViewsWithIds.put(R.id.productListView, 4);
  }

  public NotifyMeItemsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size is 5: the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NotifyMeItemsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (com.dravirel.module.ui.components.ProductListView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCallback(@Nullable com.dravirel.module.presentation.notify_me.NotifyMeItemsFragment callback) {
    // This does not request a rebind, because executeBindings is empty and nothing depends on the
    // callback.
    mCallback = callback;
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
    // This returns false for every id, so the callback cannot be set through setVariable. Callers
    // must use setCallback directly.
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
