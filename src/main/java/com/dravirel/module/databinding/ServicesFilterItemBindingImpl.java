/*
 * Binds a layout whose root is a RelativeLayout holding one ToggleButton, which the superclass
 * exposes, and it takes no data variables. The dirty-flag cycle exists but pushes nothing into
 * views: invalidateAll marks the binding dirty and asks for a rebind, and executeBindings just
 * clears the flags.
 */
package com.dravirel.module.databinding;

public class ServicesFilterItemBindingImpl extends ServicesFilterItemBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // The view with id button lands in slot 1 of the bindings array, and the private
        // constructor casts that slot to ToggleButton; slot 0 is the root.
        sViewsWithIds.put(com.ixvadex.barista.R.id.button, 1);
    }
    
    
    private final android.widget.RelativeLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    
    public ServicesFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills a two-slot array here, with the root at 0 and button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private ServicesFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ToggleButton) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag was needed only while mapBindings located it, so it is cleared before
        // setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts and discards every variable id, returning true whatever the id.
        return true;
    }
}
