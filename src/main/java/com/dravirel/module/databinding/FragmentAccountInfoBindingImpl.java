/*
 * Concrete binding for fragment_account_info that fills a 14-slot array with mapBindings and casts
 * every slot into the parent's fields. Afterwards it runs invalidateAll, which sets the dirty flag
 * to 0x1 and requests a rebind. The layout has no variables, so setVariable stores nothing and
 * executeBindings only clears the flag.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvadex.barista.R;

public class FragmentAccountInfoBindingImpl extends FragmentAccountInfoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their slot in the bindings array
    static {
        // The root LinearLayout takes slot 0 and is not in this map. The thirteen ids fill slots 1
        // to 13, matching the array size of 14 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.textViewFullName, 4);
        sViewsWithIds.put(R.id.nameField, 5);
        // The id is phone_layout while the field it feeds is phoneLayout. Lookup keys on the id,
        // so renaming the field alone leaves the mapping unchanged.
        sViewsWithIds.put(R.id.phone_layout, 6);
        sViewsWithIds.put(R.id.textViewMobile, 7);
        sViewsWithIds.put(R.id.phoneField, 8);
        sViewsWithIds.put(R.id.ccp, 9);
        sViewsWithIds.put(R.id.phoneNumberField, 10);
        sViewsWithIds.put(R.id.genderField, 11);
        sViewsWithIds.put(R.id.birthdateField, 12);
        sViewsWithIds.put(R.id.emailField, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or a ClassCastException is
        // thrown during construction. For example, slot 9 must be a CountryCodePicker to become
        // ccp.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.rilixtech.widget.countrycodepicker.CountryCodePicker) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's tag; setRootTag then stores this binding on root so that bind can
        // later find it.
        this.mboundView0.setTag(null);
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
            // Nonzero means a rebind is pending. This is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing anything, since the layout defines
        // none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, under the same lock used by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
