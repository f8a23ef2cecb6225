/*
 * Binds the item_product_feedback layout by walking its view tree once and placing nine id-mapped
 * views into array slots 1 through 9, with slot 0 kept for the root. These are two image views, a
 * linear layout, a text input, a drawee image view, a label, a relative layout, a scaling rating
 * bar and a constraint layout. Each slot is cast to its widget type and passed to the parent. The
 * constructor then clears the root's inflation tag, records the binding on the root and requests a
 * rebind. That rebind does nothing, because every hook reports no variables.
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
 * Binding for item_product_feedback: finds its views by id; it binds no expressions.
 */
public class ItemProductFeedbackBindingImpl extends ItemProductFeedbackBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Fixes each view's slot: imageViewDislike 1, imageViewLike 2, likesLayout 3, productComments 4,
   * productImage 5, productLabel 6, ratingLayout 7, ratingView 8, textLayout 9; with the root in
   * slot 0 that makes 10.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewDislike, 1);
    sViewsWithIds.put(R.id.imageViewLike, 2);
    sViewsWithIds.put(R.id.likesLayout, 3);
    sViewsWithIds.put(R.id.productComments, 4);
    sViewsWithIds.put(R.id.productImage, 5);
    sViewsWithIds.put(R.id.productLabel, 6);
    sViewsWithIds.put(R.id.ratingLayout, 7);
    sViewsWithIds.put(R.id.ratingView, 8);
    sViewsWithIds.put(R.id.textLayout, 9);
  }

  public ItemProductFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size must exceed the largest slot in the table, here 9, so it is 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemProductFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot order 1 to 9, and moving a table entry without moving its cast would
    // hand a view to the wrong type and fail at runtime with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.willy.ratingbar.ScaleRatingBar) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests a rebind whose executeBindings is empty, so no view changes.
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
    // Returns false for any id: the layout declares no variable.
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
