/*
 * Connects the pick-and-drop screen's views to a PickDropFragment callback. The constructor maps
 * 18 view slots from the inflated layout, hands them to the base binding and creates three click
 * listeners numbered 1 to 3. The first rebind, on dirty bit 0x2, attaches those listeners to
 * pickupDetails, deliveryDetails and confirmButton. Each click reaches _internalCallbackOnClick
 * with its number and goes to showAddress(true), showAddress(false) or confirmOrder() on the
 * callback stored at that moment. mDirtyFlags, guarded by synchronized(this), records what still
 * needs rebinding between the setters and executeBindings.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.AddressClickListener;

import com.ixvadex.barista.R;

public class PickDropActivityBindingImpl extends PickDropActivityBinding implements AddressClickListener.BindingClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.pickupPin, 6);
        sViewsWithIds.put(R.id.pickupLocation, 7);
        sViewsWithIds.put(R.id.dropOffPin, 8);
        sViewsWithIds.put(R.id.deliveryLocation, 9);
        sViewsWithIds.put(R.id.tripTypeLayout, 10);
        sViewsWithIds.put(R.id.tripType, 11);
        sViewsWithIds.put(R.id.etaLabel, 12);
        sViewsWithIds.put(R.id.etaTime, 13);
        sViewsWithIds.put(R.id.bottomTextLayout, 14);
        sViewsWithIds.put(R.id.deliveryChargePrice, 15);
        sViewsWithIds.put(R.id.surgePrice, 16);
        sViewsWithIds.put(R.id.arrowRight, 17);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public PickDropActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 18 slots: index 0 is the root RelativeLayout, 4 to 17 are the ids listed
        // above, and 1 to 3 have no entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PickDropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the indices
        // jump about. Passing 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.confirmButton.setTag(null);
        this.deliveryDetails.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickupDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new AddressClickListener(this, 2);
        mCallback8 = new AddressClickListener(this, 3);
        mCallback6 = new AddressClickListener(this, 1);
        // This runs last, after the listeners exist, because the rebind it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, the bit that attaches listeners. The callback bit 0x1 is
                // not needed here because the listeners read mCallback when clicked.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 1 is the callback. Any other id returns false and nothing is stored.
        boolean variableSet = true;
        if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.pick_drop.PickDropFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(com.dravirel.module.presentation.pick_drop.PickDropFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 marks the callback as changed, but executeBindings acts only on 0x2, so
            // swapping the callback leaves the views alone and the existing listeners see the new
            // value on the next click. Example: after invalidateAll the flags are 0x2, setCallback
            // makes them 0x3 and the rebind attaches the listeners; a later setCallback alone
            // gives 0x1 and the rebind changes nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.confirmButton.setOnClickListener(mCallback8);
                this.deliveryDetails.setOnClickListener(mCallback7);
                this.pickupDetails.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dravirel.module.presentation.pick_drop.PickDropFragment callback = mCallback;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);


        // mCallback is copied into a local once, above, so a concurrent setCallback(null) cannot
        // slip between the null check and the call. A click with no callback set, or with an
        // unknown sourceId, does nothing.
        switch(sourceId) {
            case 1: {
                if (callbackJavaLangObjectNull) {
                        callback.showAddress(true);
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull1 = false;
                callbackJavaLangObjectNull1 = (callback) != (null);
                if (callbackJavaLangObjectNull1) {
                        callback.showAddress(false);
                }
                break;
            }
            case 3: {
                if (callbackJavaLangObjectNull) {
                        callback.confirmOrder();
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
