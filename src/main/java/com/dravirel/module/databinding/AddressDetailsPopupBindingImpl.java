/*
 * Connects the address details popup layout to the typed fields of its abstract binding. The
 * public constructor asks mapBindings for a 21-slot array keyed by sViewsWithIds. The private
 * constructor then casts each slot to the view type of the matching superclass parameter, so every
 * slot number and its cast must stay in step with the map. No variables are bound, so after
 * construction only the dirty flag changes: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

@SuppressWarnings("unchecked")
public class AddressDetailsPopupBindingImpl extends AddressDetailsPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left out of this map because it holds the root LinearLayout, which mapBindings
        // finds by its binding tag. Slots 1 to 20 follow the map; for example, titleLayout at 1
        // becomes the RelativeLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.localityTitle, 4);
        sViewsWithIds.put(R.id.formattedAddressField, 5);
        sViewsWithIds.put(R.id.additionalInfoLabel, 6);
        sViewsWithIds.put(R.id.notesField, 7);
        sViewsWithIds.put(R.id.layoutMoreAddressInfo, 8);
        sViewsWithIds.put(R.id.zoneField, 9);
        sViewsWithIds.put(R.id.floorField, 10);
        sViewsWithIds.put(R.id.streetField, 11);
        sViewsWithIds.put(R.id.buildingField, 12);
        sViewsWithIds.put(R.id.layoutAddressTypes, 13);
        sViewsWithIds.put(R.id.imageViewHome, 14);
        sViewsWithIds.put(R.id.imageViewWork, 15);
        sViewsWithIds.put(R.id.imageViewOther, 16);
        sViewsWithIds.put(R.id.addressOther, 17);
        sViewsWithIds.put(R.id.cl_postalCode, 18);
        sViewsWithIds.put(R.id.postalCode, 19);
        sViewsWithIds.put(R.id.postalCodeField, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AddressDetailsPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slot 0 plus the 20 mapped slots, the highest being postalCodeField at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AddressDetailsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding tag that mapBindings used to find it.
        // setRootTag then stores this binding on root, so a later lookup of the binding for root
        // finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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

    /**
     * The superclass receives 0 local fields, so no observable is ever registered and there is no
     * field change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
