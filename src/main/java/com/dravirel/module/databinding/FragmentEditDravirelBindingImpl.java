/*
 * Binds the edit-address layout. The constructor maps the root and 27 views with ids into an array
 * and hands the views to the base class. It then builds three click listeners and asks for a first
 * bind. executeBindings attaches those listeners to the save, update-pin and close buttons only
 * when the full-rebind bit is set. setCallback stores the fragment and marks a separate bit, and
 * the button handler reads that fragment only when a click arrives. setCallback, invalidateAll and
 * executeBindings share mDirtyFlags, and each touches it under this object's lock.
 */
package com.dravirel.module.databinding;

import android.view.View;

import callback.AddressClickListener;

import com.ixvadex.barista.R;

/**
 * Routes the save, update-pin and close buttons to the callback fragment's saveAddress, updatePin
 * and collapseMap, through listeners with source ids 1, 2 and 3.
 */
public class FragmentEditDravirelBindingImpl extends FragmentEditDravirelBinding implements AddressClickListener.BindingClickCallback {

    /**
     * No layouts are included, so mapBindings is given null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
     * slots 1 to 27.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.additionalInfoLabel, 1);
        sViewsWithIds.put(R.id.addressOther, 2);
        sViewsWithIds.put(R.id.areaField, 3);
        sViewsWithIds.put(R.id.areaTitle, 4);
        sViewsWithIds.put(R.id.buildingField, 5);
        sViewsWithIds.put(R.id.cl_postalCode, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.deleteDravirelButton, 8);
        sViewsWithIds.put(R.id.floorField, 9);
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.imageViewHome, 11);
        sViewsWithIds.put(R.id.imageViewOther, 12);
        sViewsWithIds.put(R.id.imageViewWork, 13);
        sViewsWithIds.put(R.id.layoutAddressTypes, 14);
        sViewsWithIds.put(R.id.layoutMoreAddressInfo, 15);
        sViewsWithIds.put(R.id.mapLayout, 16);
        sViewsWithIds.put(R.id.mapParent, 17);
        sViewsWithIds.put(R.id.mapView, 18);
        sViewsWithIds.put(R.id.moreInfoField, 19);
        sViewsWithIds.put(R.id.postalCodeField, 20);
        sViewsWithIds.put(R.id.saveButton, 21);
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.streetField, 23);
        sViewsWithIds.put(R.id.titleBar, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.updatePin, 26);
        sViewsWithIds.put(R.id.zoneField, 27);
    }
    /**
     * Built once in the constructor and never replaced. Each one carries this binding and one of
     * the source ids 1 to 3 that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallbackSave;
    private final android.view.View.OnClickListener mCallbackUpdatePin;
    private final android.view.View.OnClickListener mCallbackClose;
    /**
     * Bit 0x2 means a full rebind is due and bit 0x1 means the callback changed. The field starts
     * at -1, so every bit reads dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public FragmentEditDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is the root plus the 27 slots above, so it must stay one more than the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentEditDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable field is tracked, which is why
        // onFieldChange returns false. Each cast must match the view type in that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.Button) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.EditText) bindings[27]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag, so the library can find it again from the
        // view.
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first executeBindings never
        // attaches a null listener.
        mCallbackSave = new AddressClickListener(this, 1);
        mCallbackUpdatePin = new AddressClickListener(this, 2);
        mCallbackClose = new AddressClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit. requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setCallback or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the callback. The value is cast, so an object that is not the fragment throws
        // ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.address.edit.EditDravirelFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCallback(com.dravirel.module.presentation.address.edit.EditDravirelFragment Callback) {
        // Assigned outside the lock. The click handler reads this field directly when a button is
        // pressed.
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable accepts, so observers of this binding learn that the
        // callback changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a flag set while the views are being bound
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. Example: construction leaves 0x2 and a
        // setCallback makes it 0x3, so one pass attaches all three. A later setCallback leaves
        // only 0x1 and changes nothing here, because the handler reads mCallback at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.saveButton.setOnClickListener(mCallbackSave);
            this.updatePin.setOnClickListener(mCallbackUpdatePin);
            this.closeButton.setOnClickListener(mCallbackClose);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Copied once, so the null check and the call see the same fragment. If no callback is
        // set, a click does nothing.
        com.dravirel.module.presentation.address.edit.EditDravirelFragment callback = mCallback;
        if (callback == null) return;
        // Ids 1 to 3 match the listeners built in the constructor. Any other id is ignored.
        switch (sourceId) {
            case 1: callback.saveAddress(); break;
            case 2: callback.updatePin(); break;
            case 3: callback.collapseMap(); break;
        }
    }
}
