/*
 * Concrete binding for item_cuisine_vertical. It collects id-tagged views into a slot array,
 * passes them to the parent's final fields and keeps a dirty-flag word that tracks whether a
 * rebind is pending. There are no layout variables or observed fields, so a rebind only clears
 * that flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class ItemCuisineVerticalBindingImpl extends ItemCuisineVerticalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example,
     * textViewCuisineName maps to 1 and arrives as bindings[1]. Slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewCuisineName, 1);
        sViewsWithIds.put(com.dranebex.ui.R.id.checkbox, 2);
        sViewsWithIds.put(R.id.imageViewRemoveSelection, 3);
    }
    // views
    private final RelativeLayout mboundView0;

    public ItemCuisineVerticalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 4 covers the root plus the three mapped slots; with a smaller count there
        // would be no room for slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCuisineVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Views are passed in parameter order
        // rather than slot order (2, 3, 1), so each cast must match the view type stored at that
        // slot.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from the root finds this
        // binding instead of creating a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one thing to rebind.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id, and the value is not stored.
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
