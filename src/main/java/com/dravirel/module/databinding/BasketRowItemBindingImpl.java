/*
 * Binds basket_row_item to its typed fields with no variables or observables. A static table maps
 * eleven view ids to slots 2 to 12 of the array that ViewDataBinding.mapBindings fills, and the
 * private constructor casts those slots into the superclass fields. Slot 0 is the RelativeLayout
 * root and slot 1 the ConstraintLayout layout field; neither appears in the id table. Because
 * nothing is bound, the dirty-flag word only records whether a pass is pending, and
 * executeBindings just clears it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public class BasketRowItemBindingImpl extends BasketRowItemBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a binding pass is pending: -1 at construction, 1 after invalidateAll, 0 after
     * executeBindings; read and written only under the lock on this.
     */
    private long mDirtyFlags;
    /**
     * The RelativeLayout at slot 0, the root of the row.
     */
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.line, 2);
        sparseIntArray.put(R.id.priceBox, 3);
        sparseIntArray.put(R.id.icon, 4);
        sparseIntArray.put(R.id.discountText, 5);
        sparseIntArray.put(R.id.itemCounterText, 6);
        sparseIntArray.put(R.id.dataLayout, 7);
        sparseIntArray.put(R.id.label, 8);
        sparseIntArray.put(R.id.customizations_labels, 9);
        sparseIntArray.put(R.id.priceLayout, 10);
        sparseIntArray.put(R.id.priceText, 11);
        sparseIntArray.put(R.id.originalPriceText, 12);
    }

    public BasketRowItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 13 is the slot count: the root, the layout field at slot 1 and the eleven ids in
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is no data to apply, so a pass only clears the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With no observed local fields, no change can mark this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every variableId and does not store obj.
        return true;
    }

    private BasketRowItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass order; for example customizationsLabels comes from slot
        // 9, which sViewsWithIds assigns to R.id.customizations_labels.
        super(dataBindingComponent, view, 0, (TextView) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[5], (SimpleDraweeView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (ConstraintLayout) bindings[1], (View) bindings[2], (TextView) bindings[12], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[10], (TextView) bindings[11]);
        // All bits set until invalidateAll below replaces the value with 1.
        this.mDirtyFlags = -1L;
        // Clears the tag on the layout field after its view has been resolved into a field.
        this.layout.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // The root's tag is cleared too, before setRootTag attaches this binding to view.
        relativeLayout.setTag(null);
        // Stores this binding on the root view, so later lookups of a binding for that view find
        // this instance.
        setRootTag(view);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }
}
