/*
 * Fills the banner details binding from an inflated hierarchy. mapBindings places the views into a
 * 17-slot array by id, and the private constructor casts each slot to the type of the matching
 * superclass parameter. The root CoordinatorLayout and the bannerInfoLayout ConstraintLayout are
 * found through binding tags rather than ids, at slots 0 and 1, and their tags are cleared once
 * read. With no variables, the binding's only state is a dirty flag that invalidateAll and
 * executeBindings toggle.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

@SuppressWarnings("unchecked")
public class BannerFragmentBindingImpl extends BannerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroller, 2);
        // This key comes from com.dranebex.ui.R, not the app's R. It must resolve to the same
        // value as the image id in the layout, or slot 3 is never filled.
        sViewsWithIds.put(com.dranebex.ui.R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.viewStoreButton, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.products, 9);
        sViewsWithIds.put(R.id.containerBottom, 10);
        sViewsWithIds.put(R.id.bottomTextLayout, 11);
        sViewsWithIds.put(R.id.totalItems, 12);
        sViewsWithIds.put(R.id.itemLabel, 13);
        sViewsWithIds.put(R.id.totalPrice, 14);
        sViewsWithIds.put(R.id.totalText, 15);
        sViewsWithIds.put(R.id.arrowRight, 16);
    }
    /**
     * -1L sets every bit, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BannerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots: 0 and 1 for the tagged views, plus 2 to 16 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.dravirel.module.ui.components.ProductListView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        this.bannerInfoLayout.setTag(null);
        this.baseLayout.setTag(null);
        // setRootTag records this binding on root, so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; because executeBindings only zeroes
        // the flag, no view changes follow.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flag under the lock pairs with the locked read in hasPendingBindings, so a
        // reader never sees a partly written long.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
