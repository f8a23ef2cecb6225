/*
 * Turns an inflated provider_cell_view tree into its binding. It collects the views into a
 * twenty-slot array, with slot 0 for the root and slots 1 to 19 keyed by view id in the static
 * table, then hands them to the parent constructor. After that it clears the root's tag, records
 * the binding on the root and marks everything dirty. The layout carries no variables or observed
 * fields, so the binding cycle only sets and clears one dirty flag.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProviderCellViewBindingImpl extends ProviderCellViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to a fixed slot in the bindings array. The private constructor reads slots
        // by these numbers, so changing an entry means changing the matching cast too.
        sViewsWithIds.put(com.ixvadex.barista.R.id.imageBox, 1);
        sViewsWithIds.put(com.ixvadex.barista.R.id.serviceImage, 2);
        sViewsWithIds.put(com.ixvadex.barista.R.id.cuisineNameTextView, 3);
        sViewsWithIds.put(com.ixvadex.barista.R.id.closedStoreView, 4);
        sViewsWithIds.put(com.ixvadex.barista.R.id.textViewOpeningText, 5);
        sViewsWithIds.put(com.ixvadex.barista.R.id.textViewPreOrder, 6);
        sViewsWithIds.put(com.ixvadex.barista.R.id.discountInfo, 7);
        sViewsWithIds.put(com.ixvadex.barista.R.id.discountText, 8);
        sViewsWithIds.put(com.ixvadex.barista.R.id.providerTitle, 9);
        sViewsWithIds.put(com.ixvadex.barista.R.id.providerNameTextView, 10);
        sViewsWithIds.put(com.ixvadex.barista.R.id.favoriteStoreIcon, 11);
        sViewsWithIds.put(com.ixvadex.barista.R.id.storeTagsTextView, 12);
        sViewsWithIds.put(com.ixvadex.barista.R.id.description, 13);
        sViewsWithIds.put(com.ixvadex.barista.R.id.layoutRating, 14);
        sViewsWithIds.put(com.ixvadex.barista.R.id.ratingBar, 15);
        sViewsWithIds.put(com.ixvadex.barista.R.id.textViewReviews, 16);
        sViewsWithIds.put(com.ixvadex.barista.R.id.etaBox, 17);
        sViewsWithIds.put(com.ixvadex.barista.R.id.etaImageView, 18);
        sViewsWithIds.put(com.ixvadex.barista.R.id.etaLabel, 19);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProviderCellViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers the root at slot 0 plus the 19 ids above, so it reaches the
        // highest index used, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProviderCellViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, the first
        // argument, closedStoreView, comes from slot 4, which the table assigns to
        // R.id.closedStoreView.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.willy.ratingbar.ScaleRatingBar) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[16]
        );
        // Slot 0 is the layout's root element, which has no entry in the id table and is kept
        // privately here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after the root's plain tag has been cleared.
        setRootTag(root);
        // Replaces the all-ones starting flag with bit 0 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit means executeBindings has not run since the last invalidation.
                // Because the flag starts as all ones, a fresh binding reports pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and reported as set, but the value is discarded because
        // this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the caller no rebind is needed; with a local field count of 0, no
        // field is ever watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound from expressions, so a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
