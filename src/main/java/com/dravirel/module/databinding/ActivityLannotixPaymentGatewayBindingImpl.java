/*
 * Turns an inflated activity_lannotix hierarchy into the superclass fields by mapping views into a
 * 16-slot array. Slot 0 is the ConstraintLayout root and slots 1 to 15 are found through the id
 * table. After construction, the only state is a dirty bit mask: invalidateAll sets it,
 * hasPendingBindings checks it and executeBindings clears it. requestRebind is what leads the
 * library to call executeBindings later.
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
 * Binding for activity_lannotix. It has no variables, no observed fields and no includes, so every
 * rebind does nothing beyond clearing flags.
 */
public class ActivityLannotixPaymentGatewayBindingImpl extends ActivityLannotixPaymentGatewayBinding {

    /**
     * Null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example,
        // R.id.btnPay goes to slot 13, which is cast to LannotixPayButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.amountTV, 3);
        sViewsWithIds.put(R.id.etCardNumberView, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.etCardExpiry, 6);
        sViewsWithIds.put(R.id.etCardCvv, 7);
        sViewsWithIds.put(R.id.cardHolderNameView, 8);
        sViewsWithIds.put(R.id.rememberMeRL, 9);
        sViewsWithIds.put(R.id.rememberMeTB, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.btnPay, 13);
        sViewsWithIds.put(R.id.loadingContainer, 14);
        sViewsWithIds.put(R.id.progressLoading, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLannotixPaymentGatewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLannotixPaymentGatewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is registered for change notifications.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.lannotix.fortpaymentsdk.views.LannotixPayButton) bindings[13]
            , (com.lannotix.fortpaymentsdk.views.CardHolderNameView) bindings[8]
            , (com.lannotix.fortpaymentsdk.views.CardCvvView) bindings[7]
            , (com.lannotix.fortpaymentsdk.views.CardExpiryView) bindings[6]
            , (com.lannotix.fortpaymentsdk.views.FortCardNumberView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ToggleButton) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones; the constructor's call here replaces that with the
                // single bit 0x1.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no local field ids, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
