/*
 * Fills SheetProductRemoveBinding's five view fields from sheet_product_remove_layout and keeps
 * the callback sheet it is given. mapBindings walks the view tree into a six-slot array, with the
 * root at slot 0 and the views at the indices set in sViewsWithIds. The private constructor casts
 * those slots in the same order, including the app's ProductListView at slot 2. setCallback only
 * keeps the reference in mCallback; no listener or expression here reads it, and executeBindings
 * has nothing to run.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.product.sheets.ProductRemoveSheet;
import com.ixvadex.barista.R;

/**
 * Binding for sheet_product_remove_layout: finds its views by id; it binds no expressions.
 */
public class SheetProductRemoveBindingImpl extends SheetProductRemoveBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.productListView, 2);
    sViewsWithIds.put(R.id.separator, 3);
    sViewsWithIds.put(R.id.titleLayout, 4);
    sViewsWithIds.put(R.id.titleText, 5);
  }

  public SheetProductRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five mapped ids numbered 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SheetProductRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.dravirel.module.ui.components.ProductListView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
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
    return false;
  }

  @Override
  public void setCallback(@Nullable ProductRemoveSheet callback) {
    // Replaces any earlier sheet, and null clears it. No rebind is requested after the change,
    // since nothing here depends on it.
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
