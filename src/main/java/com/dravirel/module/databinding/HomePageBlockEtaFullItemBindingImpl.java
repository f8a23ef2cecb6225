/*
 * Builds the ETA item binding: mapBindings collects the root RelativeLayout and ten id'd views
 * into an eleven-slot array, and the constructor casts each slot into its superclass parameter,
 * clears the root's tag, stores the binding on the root and requests a first rebind. The layout
 * has no variables or observed fields, so mDirtyFlags under the instance lock is the only state,
 * and a rebind just zeroes it.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class HomePageBlockEtaFullItemBindingImpl extends HomePageBlockEtaFullItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids get slots 1 to 10, and only image comes from com.dranebex.ui.R.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageLayouta, 1);
        sViewsWithIds.put(com.dranebex.ui.R.id.image, 2);
        sViewsWithIds.put(R.id.discountInfo, 3);
        sViewsWithIds.put(R.id.discountText, 4);
        sViewsWithIds.put(R.id.informationLayout, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.etaLayout, 8);
        sViewsWithIds.put(R.id.etalabel, 9);
        sViewsWithIds.put(R.id.etaText, 10);
    }

    public HomePageBlockEtaFullItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomePageBlockEtaFullItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order: etaText, registered tenth, goes
        // fifth, and the root in slot 0 becomes imageLayout, eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // There is no mboundView0, so the root's tag is cleared through imageLayout.
        this.imageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and every id reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
