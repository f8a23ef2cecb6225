/*
 * Binds the no-image list popup sheet: six views are mapped under a CoordinatorLayout root, and
 * the model and callback variables are stored, but no value is pushed into any view. Both setters
 * only assign fields, and executeBindings just clears the flags that invalidateAll set.
 */
package com.dravirel.module.databinding;

public class SheetListPopupItemNoImageLayoutBindingImpl extends SheetListPopupItemNoImageLayoutBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // These ids fill slots 2 to 5; slots 0 and 1 (root and titleLayout) are found by their
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(com.ixvadex.barista.R.id.line, 2);
        sViewsWithIds.put(com.ixvadex.barista.R.id.titleText, 3);
        sViewsWithIds.put(com.ixvadex.barista.R.id.list, 4);
        sViewsWithIds.put(com.ixvadex.barista.R.id.layer, 5);
    }
    
    
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    
    public SheetListPopupItemNoImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Six slots: 0 root, 1 titleLayout, 2 line, 3 titleText, 4 list, 5 layer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings zeroes
            // the flags.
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
        // Id 6 goes to setModel and id 1 to setCallback; any other id leaves both fields untouched
        // and returns false.
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(com.dravirel.module.libs.alertdialog.ListPopupItemNoImageSheet Callback) {
        // Stores the callback with no dirty bit and no property notification, so no rebind
        // follows.
        this.mCallback = Callback;
    }
    @Override
    public void setModel(com.dravirel.module.ui.model.ServicesModel Model) {
        this.mModel = Model;
    }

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

    private SheetListPopupItemNoImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The casts follow the slot map above; a view of another type in the layout would fail
        // here with ClassCastException.
        super(bindingComponent, root, 0, (androidx.constraintlayout.helper.widget.Flow) bindings[5], (android.view.View) bindings[2], (com.dravirel.module.ui.components.MyRecyclerView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[3]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which here only resets the flags.
        invalidateAll();
    }
}
