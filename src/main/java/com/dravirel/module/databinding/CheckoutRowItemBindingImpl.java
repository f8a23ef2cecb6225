/*
 * Concrete binding for checkout_row_item that locates the layout's views once and hands them to
 * the abstract parent. Construction runs mapBindings to fill a 14-slot array, and the private
 * constructor casts each slot into the parent's fields. It then calls invalidateAll to mark the
 * binding dirty and request a rebind. There are no variables or expressions, so executeBindings
 * only clears the flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvadex.barista.R;

public class CheckoutRowItemBindingImpl extends CheckoutRowItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their slot in the bindings array
    static {
        // Slot 0 (the root RelativeLayout) and slot 1 (the ConstraintLayout given to layout) have
        // no entry in this map. The twelve ids fill slots 2 to 13, so mapBindings is asked for 14
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.priceBox, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.discountText, 5);
        sViewsWithIds.put(R.id.itemCounterText, 6);
        sViewsWithIds.put(R.id.dataLayout, 7);
        sViewsWithIds.put(R.id.label, 8);
        sViewsWithIds.put(R.id.customizations_labels, 9);
        sViewsWithIds.put(R.id.special_note, 10);
        sViewsWithIds.put(R.id.priceLayout, 11);
        sViewsWithIds.put(R.id.priceText, 12);
        sViewsWithIds.put(R.id.originalPriceText, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CheckoutRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CheckoutRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, which is alphabetical by field rather
        // than by slot. For example, customizationsLabels comes from slot 9 and specialNote from
        // slot 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The tags on these two views are reset once they have been picked up from the bindings
        // array. setRootTag then stores this binding on root so that a later bind call can find
        // it.
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. 0x1 is the only bit used because
                // there are no variables to track separately.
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

    /**
     * Accepts any variable id and reports success without storing anything, since this layout has
     * no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, this only clears the flag. hasPendingBindings is true after
        // construction (0x1) and false once this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
