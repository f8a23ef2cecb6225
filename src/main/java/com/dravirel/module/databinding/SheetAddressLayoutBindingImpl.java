/*
 * Binds the address sheet: it maps six views, keeps the model and callback variables, and wires
 * clicks on the action button to the callback. The private constructor builds one listener,
 * mCallback30, from this binding and source id 1, then calls invalidateAll, which sets the 0x4
 * flag so the first executeBindings attaches that listener to btnAction. When
 * _internalCallbackOnClick runs, it reads mCallback at that moment and calls onAction if it is not
 * null. The callback can therefore be set or replaced after binding without rewiring the button.
 */
package com.dravirel.module.databinding;

import callback.AddressClickListener;

public class SheetAddressLayoutBindingImpl extends SheetAddressLayoutBinding implements AddressClickListener.BindingClickCallback {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // These ids fill slots 3 to 5; slots 0 to 2 (root, titleLayout, btnAction) are found
        // through their view tags, which the constructor clears afterwards.
        sViewsWithIds.put(com.ixvadex.barista.R.id.line, 3);
        sViewsWithIds.put(com.ixvadex.barista.R.id.titleText, 4);
        sViewsWithIds.put(com.ixvadex.barista.R.id.list, 5);
    }
    
    
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and reused; executeBindings installs this same instance on
     * btnAction.
     */
    private final android.view.View.OnClickListener mCallback30;
    
    // 0x2: callback changed, 0x4: rebind all
    private long mDirtyFlags = -1L;
    
    public SheetAddressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 rather than OR-ing replaces any pending 0x2 bit with the rebind-all bit,
            // so the next pass sets the listener again.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 goes to setModel and id 1 to setCallback; any other id returns false, telling the
        // caller this binding has no such variable.
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.address.AddressSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.dravirel.module.ui.model.ServicesModel Model) {
        // Stores the model without marking anything dirty, since executeBindings reads no model
        // value.
        this.mModel = Model;
    }
    @Override
    public void setCallback(com.dravirel.module.presentation.address.AddressSheet Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Raises 0x2, but executeBindings acts on 0x4 alone, so this rebind touches no view;
            // the click path reads mCallback directly instead.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the variable id that setVariable routes here, so property-change
        // callbacks registered on this binding learn that the callback changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dravirel.module.presentation.address.AddressSheet callback = mCallback;

        // Clicks that come before setCallback, or after it was set to null, do nothing; sourceId
        // and the clicked view are not consulted.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onAction();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setCallback that races with this
            // pass raises bits that survive until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: right after construction the flags are 4, and 4 & 0x4 is nonzero, so the
        // listener is attached; after a lone setCallback the flags are 2, and 2 & 0x4 is 0, so
        // nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAction.setOnClickListener(mCallback30);
        }
    }

    private SheetAddressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slot map: 0 root, 1 titleLayout, 2 btnAction, 3 line, 4 titleText, 5 list; each cast
        // assumes the layout's view has that type.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[2], (android.view.View) bindings[3], (com.dravirel.module.ui.components.MyRecyclerView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[4]);
        this.btnAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass, whenever it runs, has a listener
        // to install.
        mCallback30 = new AddressClickListener(this, 1);
        invalidateAll();
    }
}
