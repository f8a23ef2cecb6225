/*
 * Builds the header binding from an inflated provider_header_view tree. mapBindings fills a
 * nineteen-slot array, with slot 0 for the root and slots 1 to 18 by the id table, and the
 * constructor passes eighteen of them up in the parent's parameter order. It then clears the
 * root's tag, records the binding on the root and marks a rebind pending. With no variables and no
 * observed fields, each rebind only resets the dirty flag.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProviderHeaderViewBindingImpl extends ProviderHeaderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers here must match the indexes used in the private constructor's casts; for
        // instance, favoriteBox gets slot 3 here and bindings[3] below.
        sViewsWithIds.put(com.ixvadex.barista.R.id.imageBox, 1);
        sViewsWithIds.put(com.ixvadex.barista.R.id.serviceImage, 2);
        sViewsWithIds.put(com.ixvadex.barista.R.id.favoriteBox, 3);
        sViewsWithIds.put(com.ixvadex.barista.R.id.searchBox, 4);
        sViewsWithIds.put(com.ixvadex.barista.R.id.discountText, 5);
        sViewsWithIds.put(com.ixvadex.barista.R.id.providerTitle, 6);
        sViewsWithIds.put(com.ixvadex.barista.R.id.providerNameTextView, 7);
        sViewsWithIds.put(com.ixvadex.barista.R.id.distanceLayout, 8);
        sViewsWithIds.put(com.ixvadex.barista.R.id.distanceImage, 9);
        sViewsWithIds.put(com.ixvadex.barista.R.id.distanceTextView, 10);
        sViewsWithIds.put(com.ixvadex.barista.R.id.storeTagsTextView, 11);
        sViewsWithIds.put(com.ixvadex.barista.R.id.description, 12);
        sViewsWithIds.put(com.ixvadex.barista.R.id.layoutRating, 13);
        sViewsWithIds.put(com.ixvadex.barista.R.id.ratingBar, 14);
        sViewsWithIds.put(com.ixvadex.barista.R.id.textViewReviews, 15);
        sViewsWithIds.put(com.ixvadex.barista.R.id.textBox, 16);
        sViewsWithIds.put(com.ixvadex.barista.R.id.etaLabel, 17);
        sViewsWithIds.put(com.ixvadex.barista.R.id.details, 18);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProviderHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root at 0 and the 18 ids at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProviderHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order rather than slot order. So the first
        // argument is description from slot 12, and the second is details from slot 18, both
        // matching the table.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.willy.ratingbar.ScaleRatingBar) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[15]
        );
        // The root at slot 0 is kept only in this private field and is not exposed publicly.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. Writing it under the lock keeps it consistent with
            // hasPendingBindings and executeBindings running on other threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expression results to apply, so clearing the flags finishes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
