/*
 * Finds the oos_sheet label by id and implements setItem by writing the item's label straight into
 * the TextView. The root must be a LinearLayout, since slot 0 is cast to it. setVariable returns
 * false for every id and executeBindings is empty, so the label changes only through a direct
 * setItem call.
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
 * Binding for oos_sheet: finds its views by id; its variables are kept for the screen, and it binds no expressions.
 */
public class FragmentOosSheetBindingImpl extends FragmentOosSheetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
  }

  public FragmentOosSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has two slots: the root in 0 and the label in 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentOosSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Updates the view at once on the caller's thread instead of scheduling a rebind. A null item
   * passes null to setText.
   */
  @Override
  public void setItem(@Nullable com.dravirel.module.pojos.services.MenuItemObject item) {
    mItem = item;
    label.setText(item == null ? null : item.label);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
