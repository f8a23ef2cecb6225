/*
 * Fills ProductItemBinding's fields from the inflated product_item layout and runs an empty
 * binding pass. mapBindings walks the tree once into a 12-slot array using the id table, and the
 * private constructor passes the slots in superclass parameter order. mDirtyFlags, guarded by this
 * object's lock, tracks whether a rebind is pending. No variable is stored, and executeBindings
 * changes no view.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductItemBindingImpl extends ProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ixvadex.barista.R.id.line, 1);
        sViewsWithIds.put(com.ixvadex.barista.R.id.radioButton, 2);
        // Uses the com.dranebex.ui.R id. The slot is filled only if that value matches the id the
        // layout gives the checkbox.
        sViewsWithIds.put(com.dranebex.ui.R.id.checkbox, 3);
        sViewsWithIds.put(com.ixvadex.barista.R.id.quantityTxt, 4);
        sViewsWithIds.put(com.ixvadex.barista.R.id.price, 5);
        sViewsWithIds.put(com.ixvadex.barista.R.id.quantityLayout, 6);
        sViewsWithIds.put(com.ixvadex.barista.R.id.quickAddText, 7);
        sViewsWithIds.put(com.ixvadex.barista.R.id.addRemove, 8);
        sViewsWithIds.put(com.ixvadex.barista.R.id.minusImage, 9);
        sViewsWithIds.put(com.ixvadex.barista.R.id.itemCounterText, 10);
        sViewsWithIds.put(com.ixvadex.barista.R.id.plusImage, 11);
    }

    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the public layout field, so no separate root field is kept.
        // The order must match the superclass parameters; for example, checkbox is slot 3, found
        // through com.dranebex.ui.R.id.checkbox.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            );
        // Clears the root's tag through the public field, which holds the same view as
        // bindings[0].
        this.layout.setTag(null);
        setRootTag(root);
        // This runs last, so the scheduled pass sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The nonzero flag keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without storing anything, so callers are told that
        // any variable was accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observables are tracked, which matches the local field count of
        // 0 passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
