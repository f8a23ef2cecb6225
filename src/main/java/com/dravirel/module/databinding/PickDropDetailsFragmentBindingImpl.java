/*
 * Binds the pick-drop details layout without any data. The constructor maps 15 view slots, passes
 * 14 of them to the base class and keeps the root LinearLayout for itself. Every rebind only
 * clears the dirty flag. invalidateAll and hasPendingBindings still follow the usual dirty-flag
 * steps, so rebind scheduling works as it does for any binding.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class PickDropDetailsFragmentBindingImpl extends PickDropDetailsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * checkbox and confirm_button take their ids from com.dranebex.ui.R, not this module's R. The
     * layout must use those same ids or the slots stay null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkoutNotesTitle, 1);
        sViewsWithIds.put(R.id.notes, 2);
        sViewsWithIds.put(R.id.specialNoteTitleTv, 3);
        sViewsWithIds.put(R.id.specialNoteTv, 4);
        sViewsWithIds.put(R.id.concent, 5);
        sViewsWithIds.put(com.dranebex.ui.R.id.checkbox, 6);
        sViewsWithIds.put(R.id.consentText, 7);
        sViewsWithIds.put(R.id.layoutVoiceNote, 8);
        sViewsWithIds.put(R.id.imageViewVoiceNote, 9);
        sViewsWithIds.put(R.id.addVoice, 10);
        sViewsWithIds.put(R.id.layoutImage, 11);
        sViewsWithIds.put(R.id.imageViewDetailsImage, 12);
        sViewsWithIds.put(R.id.addImage, 13);
        sViewsWithIds.put(com.dranebex.ui.R.id.confirm_button, 14);
    }
    // views
    private final LinearLayout mboundView0;

    public PickDropDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 15 slots: index 0 is the root and 1 to 14 are the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PickDropDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot numbers are out of sequence: for
        // example addImage receives bindings[13] and addVoice receives bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is kept in a private field, and its tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; hasPendingBindings reports true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true is returned for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only marks the binding clean. The clear happens under
            // the same lock as the write in invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
