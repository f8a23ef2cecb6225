/*
 * Finds the add-card views by id and hands them to the base class. The layout has no variables and
 * no observed fields, so a rebind has nothing to do.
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
 * Binding for activity_add_card: finds its views by id; it binds no expressions.
 */
public class ActivityAddCardBindingImpl extends ActivityAddCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a slot in the bindings array. Slot 0 is the root, so addCreditCard lands in
    // bindings[1], creditCardField in bindings[2], and so on.
    sViewsWithIds.put(R.id.addCreditCard, 1);
    sViewsWithIds.put(R.id.creditCardField, 2);
    sViewsWithIds.put(R.id.cvv, 3);
    sViewsWithIds.put(R.id.expiryField, 4);
  }

  public ActivityAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the array: the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts read slots 1 to 4 in the order set above, which matches the base constructor's
    // parameters.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // requestRebind schedules executeBindings, which is empty here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every variable id is rejected with false.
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
