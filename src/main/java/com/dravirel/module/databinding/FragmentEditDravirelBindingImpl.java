package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

/**
 * Binding for fragment_edit_dravirel: finds its views by id; it binds no expressions.
 */
public class FragmentEditDravirelBindingImpl extends FragmentEditDravirelBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.additionalInfoLabel, 1);
    sViewsWithIds.put(R.id.addressOther, 2);
    sViewsWithIds.put(R.id.apply, 3);
    sViewsWithIds.put(R.id.areaField, 4);
    sViewsWithIds.put(R.id.areaTitle, 5);
    sViewsWithIds.put(R.id.buildingField, 6);
    sViewsWithIds.put(R.id.callback, 7);
    sViewsWithIds.put(R.id.clPostalCode, 8);
    sViewsWithIds.put(R.id.closeButton, 9);
    sViewsWithIds.put(R.id.deleteDravirelButton, 10);
    sViewsWithIds.put(R.id.floorField, 11);
    sViewsWithIds.put(R.id.headerView, 12);
    sViewsWithIds.put(R.id.imageViewHome, 13);
    sViewsWithIds.put(R.id.imageViewOther, 14);
    sViewsWithIds.put(R.id.imageViewWork, 15);
    sViewsWithIds.put(R.id.layoutAddressTypes, 16);
    sViewsWithIds.put(R.id.layoutMoreAddressInfo, 17);
    sViewsWithIds.put(R.id.mapLayout, 18);
    sViewsWithIds.put(R.id.mapParent, 19);
    sViewsWithIds.put(R.id.mapView, 20);
    sViewsWithIds.put(R.id.moreInfoField, 21);
    sViewsWithIds.put(R.id.postalCodeField, 22);
    sViewsWithIds.put(R.id.saveButton, 23);
    sViewsWithIds.put(R.id.scrollView, 24);
    sViewsWithIds.put(R.id.streetField, 25);
    sViewsWithIds.put(R.id.titleBar, 26);
    sViewsWithIds.put(R.id.toolbar, 27);
    sViewsWithIds.put(R.id.updatePin, 28);
    sViewsWithIds.put(R.id.zoneField, 29);
  }

  public FragmentEditDravirelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentEditDravirelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.EditText) bindings[21]
        , (android.widget.EditText) bindings[22]
        , (android.widget.Button) bindings[23]
        , (androidx.core.widget.NestedScrollView) bindings[24]
        , (android.widget.EditText) bindings[25]
        , (android.view.View) bindings[26]
        , (androidx.appcompat.widget.Toolbar) bindings[27]
        , (android.view.View) bindings[28]
        , (android.widget.EditText) bindings[29]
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
