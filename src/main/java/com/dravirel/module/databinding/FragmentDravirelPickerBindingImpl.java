/*
 * Connects the address picker layout to a DravirelPickerFragment handler so that tapping
 * addNewAddress calls onAddNewAddressClick. The constructor maps seven slots, builds one
 * AddressClickListener with source id 1, and invalidates; the first executeBindings attaches the
 * listener to the button. setHandler, invalidateAll and executeBindings share mDirtyFlags under
 * the instance lock: bit 0x1 marks a new handler and 0x2 a full rebind.
 */
package com.dravirel.module.databinding;

import android.view.View;

import callback.AddressClickListener;

import com.ixvadex.barista.R;

public class FragmentDravirelPickerBindingImpl extends FragmentDravirelPickerBinding implements AddressClickListener.BindingClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 hold the root, subtitle and addNewAddress, which are found through binding
        // tags; ids fill slots 3 to 6.
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.titleLabel, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
        sViewsWithIds.put(R.id.searchResultList, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public FragmentDravirelPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDravirelPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing these tags removes the markers mapBindings used to find those views.
        this.addNewAddress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new AddressClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The handler is variable id 3, unlike the callback id 1 in the other bindings; any other
        // id returns false.
        if (3 == variableId) {
            setHandler((com.dravirel.module.presentation.address.DravirelPickerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(com.dravirel.module.presentation.address.DravirelPickerFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // For example, flags of 0x2 after construction become 0x3. The next pass reads 0x3,
            // resets the flags to 0, and attaches the listener because bit 0x2 is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A later setHandler alone leaves only 0x1, so the listener is not set again. It keeps
        // working because the handler is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addNewAddress.setOnClickListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravirel.module.presentation.address.DravirelPickerFragment handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is copied into a local, so the check and the call use one reference. With no
        // handler set, a click does nothing. sourceId is unused because only one listener exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onAddNewAddressClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
