/*
 * Binds checkout_fragment to 61 typed slots. sIncludes records that the root at slot 0 holds
 * progress_layout at slot 1, and sViewsWithIds maps the remaining view ids to slots 2 to 60; the
 * private constructor casts every slot into the superclass fields. The included
 * ProgressLayoutBinding is the only observed local field, number 0. A change on it with fieldId 0
 * ORs 1 into the dirty flags, and executeBindings clears the flags and runs the child's pending
 * work. hasPendingBindings, invalidateAll and setLifecycleOwner also forward to the child, so
 * parent and child stay in step.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.utils.view.MyListView;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixvadex.barista.R;

public class CheckoutFragmentBindingImpl extends CheckoutFragmentBinding {
    /**
     * Sized 61 to match the slot count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Value 2 after invalidateAll, with 1 ORed in when the child reports a change, -1 at
     * construction and 0 after executeBindings; guarded by the lock on this.
     */
    private long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(61);
        sIncludes = includedLayouts;
        // Parallel arrays for the layout at slot 0: one include tag name, its target slot 1 and
        // the layout id to bind there.
        includedLayouts.setIncludes(0, new String[]{"progress_layout"}, new int[]{1}, new int[]{R.layout.progress_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.titleLayout, 3);
        // This id comes from another module's R class; mapBindings matches it by value like every
        // other id.
        sparseIntArray.put(com.dranebex.ui.R.id.scrollView, 4);
        sparseIntArray.put(R.id.layoutStorePickup, 5);
        sparseIntArray.put(R.id.switchStorePickup, 6);
        sparseIntArray.put(R.id.layoutStorePickupAddress, 7);
        sparseIntArray.put(R.id.storeLocationTitle, 8);
        sparseIntArray.put(R.id.storePickupLocation, 9);
        sparseIntArray.put(R.id.layoutDirections, 10);
        sparseIntArray.put(R.id.imageViewDirection, 11);
        sparseIntArray.put(R.id.deliveryScheduleLayout, 12);
        sparseIntArray.put(R.id.deliveryScheduleTitle, 13);
        sparseIntArray.put(R.id.deliverySchedule, 14);
        sparseIntArray.put(R.id.timeImage, 15);
        sparseIntArray.put(R.id.deliveryTimeText, 16);
        sparseIntArray.put(R.id.checkoutNotesLayout, 17);
        sparseIntArray.put(R.id.checkoutNotesTitle, 18);
        sparseIntArray.put(R.id.predefinedNotesList, 19);
        sparseIntArray.put(R.id.checkoutNotes, 20);
        sparseIntArray.put(R.id.mapParent, 21);
        sparseIntArray.put(R.id.mapView, 22);
        sparseIntArray.put(R.id.deliveryLocationTitle, 23);
        sparseIntArray.put(R.id.headerView, 24);
        sparseIntArray.put(R.id.billingAddressLayout, 25);
        sparseIntArray.put(R.id.billingAddressTitle, 26);
        sparseIntArray.put(R.id.billingAddressCompany, 27);
        sparseIntArray.put(R.id.tipsLayout, 28);
        sparseIntArray.put(R.id.headerText, 29);
        sparseIntArray.put(R.id.tipOptionsList, 30);
        sparseIntArray.put(R.id.billingInfoLayout, 31);
        sparseIntArray.put(R.id.billingInfoTitle, 32);
        sparseIntArray.put(R.id.billingInfoCompany, 33);
        sparseIntArray.put(R.id.billingInfoVat, 34);
        sparseIntArray.put(R.id.summaryLayout, 35);
        sparseIntArray.put(R.id.summaryTitle, 36);
        sparseIntArray.put(R.id.priceInformation, 37);
        sparseIntArray.put(R.id.recyclerViewBasket, 38);
        sparseIntArray.put(R.id.promotional_layout, 39);
        sparseIntArray.put(R.id.promoCodeButton, 40);
        sparseIntArray.put(R.id.addWalletPaymentTv, 41);
        sparseIntArray.put(R.id.terms_and_conditions_layout, 42);
        sparseIntArray.put(R.id.terms_icon, 43);
        sparseIntArray.put(R.id.terms_and_conditions_label, 44);
        sparseIntArray.put(R.id.bottomBar, 45);
        sparseIntArray.put(R.id.addressBar, 46);
        sparseIntArray.put(R.id.title, 47);
        sparseIntArray.put(R.id.pinIcon, 48);
        sparseIntArray.put(R.id.addressBarText, 49);
        sparseIntArray.put(R.id.deliveryAddressIcon, 50);
        sparseIntArray.put(R.id.paymentBar, 51);
        sparseIntArray.put(R.id.paymentTitle, 52);
        sparseIntArray.put(R.id.paymentImage, 53);
        sparseIntArray.put(R.id.paymentText, 54);
        sparseIntArray.put(R.id.confirmButton, 55);
        sparseIntArray.put(R.id.nextButton, 56);
        sparseIntArray.put(R.id.totalItems, 57);
        sparseIntArray.put(R.id.totalPrice, 58);
        sparseIntArray.put(R.id.totalText, 59);
        sparseIntArray.put(R.id.arrowRight, 60);
    }

    public CheckoutFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 61 is the root, the included binding and the 59 ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 61, sIncludes, sViewsWithIds));
    }

    private boolean onChangeProgressLayout(ProgressLayoutBinding progressLayoutBinding, int fieldId) {
        // Only fieldId 0 dirties this binding; any other change reported by the child is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps a pending invalidateAll value, so a flag of 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        // Returning true tells the library that the change needs a rebind.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the child runs, so a change reported while
            // the child executes sets them again.
            this.mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings immediately, as part of this pass.
        ViewDataBinding.executeBindingsOn(this.progressLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the child alone is enough to report true.
        return this.progressLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any earlier value 1 is replaced by the full-rebind value 2.
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated before this binding requests its own rebind.
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the progressLayout slot reserved by localFieldCount 1; any other id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProgressLayout((ProgressLayoutBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both rebind under one lifecycle.
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every variableId and does not store obj.
        return true;
    }

    private CheckoutFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass order; for example toolbar comes from slot 2,
        // progressLayout from slot 1 and root from slot 0.
        super(dataBindingComponent, view, 1, (TextView) bindings[41], (RelativeLayout) bindings[46], (TextView) bindings[49], (ImageView) bindings[60], (TextView) bindings[27], (RelativeLayout) bindings[25], (TextView) bindings[26], (TextView) bindings[33], (RelativeLayout) bindings[31], (TextView) bindings[32], (TextView) bindings[34], (LinearLayout) bindings[45], (EditText) bindings[20], (RelativeLayout) bindings[17], (TextView) bindings[18], (RelativeLayout) bindings[55], (ImageView) bindings[50], (TextView) bindings[23], (RelativeLayout) bindings[14], (RelativeLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[29], (RelativeLayout) bindings[24], (ImageView) bindings[11], (RelativeLayout) bindings[10], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (RelativeLayout) bindings[21], (RelativeLayout) bindings[22], (RelativeLayout) bindings[56], (RelativeLayout) bindings[51], (ImageView) bindings[53], (TextView) bindings[54], (TextView) bindings[52], (ImageView) bindings[48], (MyListView) bindings[19], (TextView) bindings[37], (ProgressLayoutBinding) bindings[1], (TextView) bindings[40], (ConstraintLayout) bindings[39], (RecyclerView) bindings[38], (RelativeLayout) bindings[0], (NestedScrollView) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[35], (TextView) bindings[36], (SwitchCompat) bindings[6], (TextView) bindings[44], (ConstraintLayout) bindings[42], (ImageView) bindings[43], (ImageView) bindings[15], (RecyclerView) bindings[30], (RelativeLayout) bindings[28], (TextView) bindings[47], (TextView) bindings[3], (MaterialToolbar) bindings[2], (TextView) bindings[57], (TextView) bindings[58], (TextView) bindings[59]);
        // All bits set until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        // Marks this binding as the container of progressLayout, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.progressLayout);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so later lookups of a binding for that view find
        // this instance.
        setRootTag(view);
        // Sets the flags to 2, invalidates the child and schedules the first pass.
        invalidateAll();
    }
}
