/*
 * Binds the toolbar header layout. The public constructor has mapBindings walk the view tree once
 * and fill a thirty-five-slot array: the root sits in slot 0, and the thirty-four registered ids
 * take slots 1 to 34. The private constructor hands those views to the parent in its alphabetical
 * parameter order. A dirty flag starts as all ones, becomes 0x1 with a rebind request in
 * invalidateAll, and returns to 0 in executeBindings. No variables or observed fields are handled.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class FragmentHomeHeaderToolbarBindingImpl extends FragmentHomeHeaderToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its array slot. Slot numbers here do not match the
        // parent's field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.welcome_text, 2);
        sViewsWithIds.put(R.id.toolbar_logo, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.storePickUpLayout, 8);
        sViewsWithIds.put(R.id.pickup_store_label, 9);
        sViewsWithIds.put(R.id.pickup_store_name, 10);
        sViewsWithIds.put(R.id.arrow2, 11);
        sViewsWithIds.put(R.id.changeLocationLayout, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.changeLocationText, 14);
        sViewsWithIds.put(R.id.arrow, 15);
        sViewsWithIds.put(R.id.walletLayout, 16);
        sViewsWithIds.put(R.id.walletLabel, 17);
        sViewsWithIds.put(R.id.walletValue, 18);
        sViewsWithIds.put(R.id.deliveryTimeLayout, 19);
        sViewsWithIds.put(R.id.deliveryTimeLabel, 20);
        sViewsWithIds.put(R.id.deliveryTimeText, 21);
        sViewsWithIds.put(R.id.order_process, 22);
        sViewsWithIds.put(R.id.order_processRg, 23);
        sViewsWithIds.put(R.id.delivery, 24);
        sViewsWithIds.put(R.id.pickup, 25);
        sViewsWithIds.put(R.id.changeStoreLayout, 26);
        sViewsWithIds.put(R.id.store_label, 27);
        sViewsWithIds.put(R.id.store_name, 28);
        sViewsWithIds.put(R.id.arrow1, 29);
        sViewsWithIds.put(R.id.deliveryTimeSpinner, 30);
        sViewsWithIds.put(R.id.imageViewFilters, 31);
        sViewsWithIds.put(R.id.searchLayout, 32);
        sViewsWithIds.put(R.id.searchField, 33);
        sViewsWithIds.put(R.id.cancelButton, 34);
    }

    public FragmentHomeHeaderToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 35: slot 0 for the root plus the thirty-four mapped ids. Adding an id
        // means raising this count and adding its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHeaderToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast reads the slot its id was given above. For example, the first argument,
        // arrow, takes bindings[15] because R.id.arrow maps to 15, while headerView takes
        // bindings[1]. Reordering these lines without following the parent's parameter order would
        // place views in the wrong fields, or fail at a cast where the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[33]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            );
        // toolbarLayout is bindings[0], the root Toolbar, and no separate private root field is
        // kept. Its tag is cleared once mapping is done.
        this.toolbarLayout.setTag(null);
        // Stores this binding on root so a later bind on the same view returns this instance.
        setRootTag(root);
        // Called after the field initializer has set the flag to all ones. This narrows it to 0x1
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is accepted and discarded, since this binding declares no
            // variables to hold values.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this clears the flag and updates no views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
