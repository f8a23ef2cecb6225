/*
 * Finds the twenty-three views of fragment_settings by id and passes them to the parent's fields.
 * The public constructor has mapBindings fill a twenty-four-slot array from the static table, with
 * the root at 0 and each id at its own slot. The private constructor casts every slot to the type
 * its field needs and then stores itself on the root. After that the binding does no work, because
 * its hooks are empty or return false.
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
 * Binding for fragment_settings: finds its views by id; it binds no expressions.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 1 to 23 follow the parent constructor's argument order. For example,
   * R.id.phoneNumberField maps to 16, so bindings[16] is cast to EditText and becomes
   * phoneNumberField.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.billingView, 1);
    sViewsWithIds.put(R.id.businessInfo, 2);
    sViewsWithIds.put(R.id.countryCell, 3);
    sViewsWithIds.put(R.id.countryText, 4);
    sViewsWithIds.put(R.id.dataProtectionCell, 5);
    sViewsWithIds.put(R.id.deactivate, 6);
    sViewsWithIds.put(R.id.deleteAccount, 7);
    sViewsWithIds.put(R.id.emailField, 8);
    sViewsWithIds.put(R.id.faqCell, 9);
    sViewsWithIds.put(R.id.helpCell, 10);
    sViewsWithIds.put(R.id.language, 11);
    sViewsWithIds.put(R.id.nameField, 12);
    sViewsWithIds.put(R.id.paymentsLayout, 13);
    sViewsWithIds.put(R.id.personalInfo, 14);
    sViewsWithIds.put(R.id.personalInfoLayout, 15);
    sViewsWithIds.put(R.id.phoneNumberField, 16);
    sViewsWithIds.put(R.id.privacyCell, 17);
    sViewsWithIds.put(R.id.titleSettings, 18);
    sViewsWithIds.put(R.id.toolbar, 19);
    sViewsWithIds.put(R.id.updateLocalUrlBtn, 20);
    sViewsWithIds.put(R.id.urlEditBox, 21);
    sViewsWithIds.put(R.id.urlLocalLayout, 22);
    sViewsWithIds.put(R.id.version, 23);
  }

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 24 is the 23 mapped ids plus the root in slot 0. Adding a view means a new table entry,
    // a larger size here and a new cast below, all at the same slot number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If a cast disagrees with the layout's actual view class, for example if slot 20 is not a
    // Button, building the binding throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.EditText) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.view.View) bindings[18]
        , (androidx.appcompat.widget.Toolbar) bindings[19]
        , (android.widget.Button) bindings[20]
        , (android.widget.EditText) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[23]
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
    // Returns false for every id, so setting a variable through setVariable has no effect on this
    // screen.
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
