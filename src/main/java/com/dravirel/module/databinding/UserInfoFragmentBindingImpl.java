/*
 * Binds user_info_fragment by slot. mapBindings walks the inflated tree once into a 13-slot array,
 * and the constructor casts each slot to its view type for the base class. The rest of the class
 * reports that there is nothing to bind. Slot 0 is the root, slot 10 holds the included progress
 * layout's binding, and the other slots are views found by id.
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
 * Binding for user_info_fragment: finds its views by id; it binds no expressions.
 */
public class UserInfoFragmentBindingImpl extends UserInfoFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes progress_layout into slot 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include has no entry in the id map: slot 10 gets the inflated progress_layout's own
    // binding, which the constructor casts to ProgressLayoutBinding.
    sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{10}, new int[]{R.layout.progress_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ccp, 1);
    sViewsWithIds.put(R.id.checkbox, 2);
    sViewsWithIds.put(R.id.confirmButton, 3);
    sViewsWithIds.put(R.id.emailField, 4);
    sViewsWithIds.put(R.id.nameField, 5);
    sViewsWithIds.put(R.id.optInCheck, 6);
    sViewsWithIds.put(R.id.optInLayout, 7);
    sViewsWithIds.put(R.id.phoneField, 8);
    sViewsWithIds.put(R.id.phoneNumberField, 9);
    sViewsWithIds.put(R.id.termsLayout, 11);
    sViewsWithIds.put(R.id.termsText, 12);
  }

  public UserInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count must exceed every slot number used, which here goes up to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private UserInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing in this layout is observed, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (ProgressLayoutBinding) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // Makes this binding the container of the progress layout's binding, so that binding's rebind
    // requests go through this one.
    setContainedBinding(this.progressBar);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // The rebind this schedules runs the empty executeBindings.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
