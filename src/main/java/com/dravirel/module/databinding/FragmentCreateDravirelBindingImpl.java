/*
 * Connects the address-creation layout to a CreateDravirelFragment callback. The constructor maps
 * sixteen binding slots to views, builds one AddressClickListener with source id 1, and
 * invalidates. The first executeBindings then attaches that listener to nextButton. A click lands
 * in _internalCallbackOnClick, which reads the current callback and calls its confirmButtonClick.
 * setCallback, invalidateAll and executeBindings share mDirtyFlags under the instance lock: bit
 * 0x1 marks a new callback and bit 0x2 a full rebind.
 */
package com.dravirel.module.databinding;

import android.view.View;

import callback.AddressClickListener;

import com.ixvadex.barista.R;

public class FragmentCreateDravirelBindingImpl extends FragmentCreateDravirelBinding implements AddressClickListener.BindingClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are absent from this table. Slot 0 is the root, and slot 1 is nextButton,
        // which is found through its binding tag rather than by id.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.titleLabel, 3);
        sViewsWithIds.put(R.id.switchmap, 4);
        sViewsWithIds.put(R.id.mylocation, 5);
        // The ids for pin and text come from the com.dranebex.ui R class, not the app's R.
        sViewsWithIds.put(com.dranebex.ui.R.id.pin, 6);
        sViewsWithIds.put(R.id.dumbView, 7);
        sViewsWithIds.put(R.id.resultsLayout, 8);
        sViewsWithIds.put(R.id.searchResultList, 9);
        sViewsWithIds.put(R.id.searchLayout, 10);
        sViewsWithIds.put(R.id.searchLocation, 11);
        sViewsWithIds.put(R.id.clearSearch, 12);
        sViewsWithIds.put(R.id.animationLayout, 13);
        sViewsWithIds.put(R.id.bottomBar, 14);
        sViewsWithIds.put(com.dranebex.ui.R.id.text, 15);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    public FragmentCreateDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 covers slot 0 through slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCreateDravirelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        // The root RelativeLayout is kept privately as mboundView0. Clearing its tag and
        // nextButton's tag removes the markers mapBindings used to find them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new AddressClickListener(this, 1);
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
        // Variable id 1 is the callback; any other id returns false and changes nothing. A value
        // of the wrong type fails at the cast with ClassCastException.
        if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.address.create.CreateDravirelFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(com.dravirel.module.presentation.address.create.CreateDravirelFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Sets bit 0x1; for example, flags of 0x2 after construction become 0x3.
            // notifyPropertyChanged(1) then reports variable id 1 before a rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit sets the listener, so a later setCallback alone (flags 0x1)
        // skips this step. Clicks still reach the new callback because the handler reads mCallback
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(mCallback15);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravirel.module.presentation.address.create.CreateDravirelFragment view = mCallback;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // The field is copied into a local first, so the null check and the call use the same
        // reference. With no callback set, a click does nothing. sourceId is not consulted because
        // only one listener exists.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.confirmButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
