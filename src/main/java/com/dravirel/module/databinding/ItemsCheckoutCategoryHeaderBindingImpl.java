/*
 * Binds the items_checkout_category_header layout by walking its view tree once. The walk fills an
 * array of eleven slots, with the root in slot 0 and the ten id-mapped views in slots 1 to 10,
 * following the static table. Each slot is cast to its widget type and passed to the parent in
 * that order. The constructor then clears the root's inflation tag and stores the binding on the
 * root. The rebind it requests does nothing, because every hook reports no variables.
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
 * Binding for items_checkout_category_header: finds its views by id; it binds no expressions.
 */
public class ItemsCheckoutCategoryHeaderBindingImpl extends ItemsCheckoutCategoryHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots run in table order: customizationsLabels 1 through specialNote 10, so the largest slot,
   * 10, plus one gives the size 11.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customizationsLabels, 1);
    sViewsWithIds.put(R.id.discountText, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.itemCounterText, 4);
    sViewsWithIds.put(R.id.label, 5);
    sViewsWithIds.put(R.id.layout, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.originalPriceText, 8);
    sViewsWithIds.put(R.id.priceText, 9);
    sViewsWithIds.put(R.id.specialNote, 10);
  }

  public ItemsCheckoutCategoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size must be one more than the largest slot; with a new view given slot 11 it
    // would have to become 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemsCheckoutCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must stay in the same slot order as the table and the parent's parameters: a
    // mismatch between a TextView slot and the ImageView or LinearLayout slot fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Asks for a rebind that changes nothing, since executeBindings is empty.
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
    // False for every id, as the layout declares no variable.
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
