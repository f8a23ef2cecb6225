/*
 * Binds the collapsing header layout. mapBindings walks the view tree once and fills a ten-slot
 * array with the root and the nine views whose ids are registered in sViewsWithIds. The private
 * constructor then passes them to the parent's fields. A dirty flag starts as all ones, is set to
 * 0x1 with a rebind request by invalidateAll, and is cleared by executeBindings, which has nothing
 * else to update.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class FragmentHomeHeaderCollapseBindingImpl extends FragmentHomeHeaderCollapseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 9. Slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapse_layout, 1);
        sViewsWithIds.put(R.id.collapse_logo, 2);
        sViewsWithIds.put(R.id.collapse_welcome, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.order_process, 5);
        sViewsWithIds.put(R.id.order_processRg, 6);
        sViewsWithIds.put(R.id.delivery, 7);
        sViewsWithIds.put(R.id.pickup, 8);
        sViewsWithIds.put(R.id.guideline_collapse, 9);
    }

    public FragmentHomeHeaderCollapseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHeaderCollapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order. For example,
        // delivery is the fourth view argument but takes bindings[7], because R.id.delivery maps
        // to 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            );
        // greetingsLayout is bindings[0], the root itself, so no separate root field is kept. Its
        // tag is cleared after mapping.
        this.greetingsLayout.setTag(null);
        // Records this binding on root so a later bind on the same view returns it.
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
            // Any non-zero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as accepted, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work here is resetting the flag to 0, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
