/*
 * Builds the concrete activity_final_grid binding. It maps the inflated hierarchy into a 20-slot
 * array, hands the slots to the superclass, and tracks pending work with a bit mask. The static
 * tables tell mapBindings where each view goes: slot 2 holds the included provider_header_view
 * binding, slots 3 to 19 hold views found by id, and slots 0 and 1 hold the root and the layout
 * that contains the include. Invalidation, pending checks, the lifecycle owner and rebinding are
 * all passed on to the header binding so the include stays in step. executeBindings sets no view
 * properties itself.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.ixvadex.barista.R;

public class ActivityFinalGridBindingImpl extends ActivityFinalGridBinding {

    /**
     * Describes the include tags; the constructor passes this table to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 20 is the size of the bindings array, slots 0 to 19, and must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Parallel arrays: the include in the view at slot 1, tagged provider_header_view, goes
        // into slot 2 and is inflated from that layout.
        sIncludes.setIncludes(1,
                new String[]{"provider_header_view"},
                new int[]{2},
                new int[]{R.layout.provider_header_view});
        // Maps each id'd view to its slot, so mapBindings can place views that carry no binding
        // expressions; for example, R.id.pager goes to slot 11, which the constructor casts to
        // ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.titleTextLayout, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.sliding_tabsLayout, 9);
        sViewsWithIds.put(R.id.sliding_tabs, 10);
        sViewsWithIds.put(R.id.pager, 11);
        sViewsWithIds.put(R.id.containerBottom, 12);
        sViewsWithIds.put(R.id.bottomTextLayout, 13);
        sViewsWithIds.put(R.id.totalItems, 14);
        sViewsWithIds.put(R.id.itemLabel, 15);
        sViewsWithIds.put(R.id.totalPrice, 16);
        sViewsWithIds.put(R.id.totalText, 17);
        sViewsWithIds.put(R.id.arrowRight, 18);
        sViewsWithIds.put(R.id.subcategoriesButton, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The root CoordinatorLayout and this LinearLayout at slot 1 are used only in the constructor,
     * to clear their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityFinalGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once and fills the 20 slots from the include and id tables, then hands the
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFinalGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the header binding is the only observed field; its id is
        // 0, which matches onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (ProviderHeaderViewBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (com.dravirel.module.utils.view.SlidingTabLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Makes this the containing binding of header, so rebind requests from the header go
        // through this binding.
        setContainedBinding(header);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag once mapping has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag, where DataBindingUtil.getBinding later finds it.
        setRootTag(root);
        // Sets the initial flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, such as 0x1 from onChangeHeader,
                // are replaced by the single full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated outside the lock on this binding.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's flags or the header's bindings are not clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the callback; any other id returns false to signal it was not handled.
        // A value that is not a FinalGridFragment throws ClassCastException in the cast.
        if (1 == variableId) {
            setCallback((FinalGridFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable FinalGridFragment Callback) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mCallback = Callback;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header binding uses the same lifecycle owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header; any other id reports no change.
            case 0 :
                return onChangeHeader((ProviderHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ProviderHeaderViewBinding Header, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other field ids leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before the work starts, so a change made during the
            // header rebind sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is to run the header's pending bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
