/*
 * Maps the seven id-bearing views of repeat_stc_fragment into the typed fields of
 * RepeatStcFragmentBinding. The public constructor has mapBindings walk the inflated tree once and
 * fill an eight-slot array: slot 0 is the root and slots 1 to 7 follow the indices in
 * sViewsWithIds. The private constructor then casts each slot to its view type in that same order.
 * No variables or observables are wired, so a rebind changes nothing on screen.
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
 * Binding for repeat_stc_fragment: finds its views by id; it binds no expressions.
 */
public class RepeatStcFragmentBindingImpl extends RepeatStcFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the array slot its view lands in. The casts in the private constructor rely
    // on these numbers, so renumbering only one side hands a field the wrong view or fails the
    // cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.btnChangeMobile, 2);
    sViewsWithIds.put(R.id.btnContinue, 3);
    sViewsWithIds.put(R.id.holder, 4);
    sViewsWithIds.put(R.id.progressLoading, 5);
    sViewsWithIds.put(R.id.tvAmount, 6);
    sViewsWithIds.put(R.id.tvMobileNumber, 7);
  }

  public RepeatStcFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 8 is one root slot plus the seven mapped ids, and it must stay above the largest
    // index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RepeatStcFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    // Tagging the root lets DataBindingUtil.getBinding find this binding from the view later.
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
