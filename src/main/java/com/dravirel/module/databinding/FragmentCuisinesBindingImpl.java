/*
 * Connects the cuisines filter layout to a CuisinesFragment callback so that the clear view resets
 * the cuisine selection. The constructor maps five slots, builds one AddressClickListener with
 * source id 1, and invalidates; the first executeBindings attaches that listener to clear. A click
 * unselects every cuisine in the fragment's model, refreshes the fragment's adapter, and calls
 * updateCuisines on the EventManager singleton. mDirtyFlags is guarded by the instance lock, with
 * bit 0x1 for a new callback and 0x2 for a full rebind.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callback.AddressClickListener;

import com.ixvadex.barista.R;

import kotlin.jvm.internal.Intrinsics;

public class FragmentCuisinesBindingImpl extends FragmentCuisinesBinding implements AddressClickListener.BindingClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout and slot 1 is the clear view, found through its binding
        // tag; only slots 2 to 4 come from ids.
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.recyclerViewCuisines, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback46;

    public FragmentCuisinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCuisinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate clear and the root.
        this.clear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new AddressClickListener(this, 1);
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setCallback((com.dravirel.module.presentation.filters_cuisines.CuisinesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(com.dravirel.module.presentation.filters_cuisines.CuisinesFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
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
        // Only the full-rebind bit attaches the listener, so a later setCallback alone (0x1) does
        // not. Clicks still reach the new fragment because mCallback is read at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clear.setOnClickListener(mCallback46);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravirel.module.presentation.filters_cuisines.CuisinesFragment view = mCallback;
        // view != null
        boolean viewJavaLangObjectNull = false;



        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            // Selection is cleared on the model's items before the adapter refresh, so the redraw
            // shows them unselected. An empty list goes straight to the refresh.
            for(com.dravirel.module.pojos.Cuisine cuisine : (view.getModel().getCuisines())) {
                cuisine.setSelected(false);
            }
            // the adapter is a late-initialized property of the fragment
            RecyclerView.Adapter adapter = view.adapter;
            // A null adapter means the fragment's late-initialized property was never set.
            // throwUninitializedProperty throws, so throw null is never reached.
            if (adapter == null) {
                Intrinsics.throwUninitializedProperty("adapter");
                throw null;
            }
            adapter.notifyDataSetChanged();


            // This runs only after the adapter refresh succeeds; if adapter is unset, the throw
            // above skips it.
            com.dravirel.module.ui.model.EventManager.Companion.getInstance().updateCuisines();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
