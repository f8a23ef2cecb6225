/*
 * Builds the sheet_product_repeat_layout binding and turns its two buttons into calls on the
 * current callback sheet. mapBindings fills a five-slot array with the root first, and the private
 * constructor casts slots 1 to 4 into the base fields. It then installs click listeners that read
 * mCallback at click time. Because the lookup happens on each click, setCallback may run before or
 * after construction, and a later call redirects both buttons.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.product.sheets.ProductRepeatSheet;
import com.ixvadex.barista.R;

/**
 * Binding for sheet_product_repeat_layout: repeat adds the same choice again, add new starts another.
 */
public class SheetProductRepeatBindingImpl extends SheetProductRepeatBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.customizations, 2);
    sViewsWithIds.put(R.id.repeatButton, 3);
    sViewsWithIds.put(R.id.addNewButton, 4);
  }

  public SheetProductRepeatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, then label, customizations and the two buttons at indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SheetProductRepeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    // The null check makes a click before setCallback, or after the callback is cleared, do
    // nothing instead of throwing.
    repeatButton.setOnClickListener(v -> { if (mCallback != null) mCallback.addToCart(); });
    addNewButton.setOnClickListener(v -> { if (mCallback != null) mCallback.addAndDismiss(); });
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
  public void setCallback(@Nullable ProductRepeatSheet callback) {
    // Only stores the reference. Both listeners pick it up on their next click, so no rebind is
    // needed.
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
