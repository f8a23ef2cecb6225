/*
 * Binds the payment sheet: four views are mapped, a ConstraintLayout root in slot 0 and title,
 * list and layer in slots 1 to 3, and the model and callback variables are stored. Both setters
 * only assign fields, and executeBindings only clears the flags that invalidateAll set, so no view
 * is written during binding.
 */
package com.dravirel.module.databinding;

public class SheetPaymentLayoutBindingImpl extends SheetPaymentLayoutBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // Slot numbers here must match the casts in the private constructor: title to TextView,
        // list to MyRecyclerView, layer to Flow.
        sViewsWithIds.put(com.ixvadex.barista.R.id.title, 1);
        sViewsWithIds.put(com.ixvadex.barista.R.id.list, 2);
        sViewsWithIds.put(com.ixvadex.barista.R.id.layer, 3);
    }
    
    
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    
    public SheetPaymentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Four slots: the root found by its tag, plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Id 6 stores the model and id 1 the callback; other ids return false and change nothing.
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else if (1 == variableId) {
            setCallback((app.dialogs.PaymentSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(app.dialogs.PaymentSheetFragment Callback) {
        // Plain assignment, with no dirty flag or rebind.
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

    private SheetPaymentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Arguments are reordered to match the superclass constructor: layer from slot 3, list
        // from 2, title from 1.
        super(bindingComponent, root, 0, (androidx.constraintlayout.helper.widget.Flow) bindings[3], (com.dravirel.module.ui.components.MyRecyclerView) bindings[2], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, which here only clears the flags.
        invalidateAll();
    }
}
