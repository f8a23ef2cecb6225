/*
 * Concrete binding for the order_details_fragment layout: one pass over the inflated tree fills a
 * 77-slot array, and 76 of those views are handed to the parent constructor, while the root is
 * kept in a field of its own. The static id table decides which slot each view lands in, and the
 * constructor's casts route those slots to the parent's parameters. No variables or observed
 * fields are bound, so the rebind cycle only moves a dirty-flag word between set and cleared.
 * invalidateAll marks it, a later rebind pass calls executeBindings, which clears it, and
 * hasPendingBindings reports whether that pass is still due.
 */
package com.dravirel.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvadex.barista.R;

public class OrderDetailsFragmentBindingImpl extends OrderDetailsFragmentBinding {

    /**
     * Set to null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * which is why the ids here run from 1 to 76.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id toolbar goes to slot 1 and reaches the toolbar field
        // through the cast of bindings[1], the second-to-last constructor argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.referLayout, 4);
        sViewsWithIds.put(R.id.referTitle, 5);
        sViewsWithIds.put(R.id.referButton, 6);
        sViewsWithIds.put(R.id.mapParent, 7);
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.headerView, 9);
        sViewsWithIds.put(R.id.voucherView, 10);
        sViewsWithIds.put(R.id.barcodeView, 11);
        sViewsWithIds.put(R.id.barcodeImage, 12);
        sViewsWithIds.put(R.id.barcodeText, 13);
        sViewsWithIds.put(R.id.serialNumberView, 14);
        sViewsWithIds.put(R.id.serialNumberImage, 15);
        sViewsWithIds.put(R.id.serialNumberText, 16);
        sViewsWithIds.put(R.id.etaLayout, 17);
        sViewsWithIds.put(R.id.eta, 18);
        sViewsWithIds.put(R.id.etaLabel, 19);
        sViewsWithIds.put(R.id.orderDetailsParentLayout, 20);
        sViewsWithIds.put(R.id.orderDetailRecyclerView, 21);
        sViewsWithIds.put(R.id.statusLayout, 22);
        sViewsWithIds.put(R.id.newOrderImg, 23);
        sViewsWithIds.put(R.id.newOrderText, 24);
        sViewsWithIds.put(R.id.newOrderDate, 25);
        sViewsWithIds.put(R.id.confirmedLayout, 26);
        sViewsWithIds.put(R.id.confirmedImage, 27);
        sViewsWithIds.put(R.id.confirmedText, 28);
        sViewsWithIds.put(R.id.confirmedDate, 29);
        sViewsWithIds.put(R.id.confirmedElapsed, 30);
        sViewsWithIds.put(R.id.pickupLayout, 31);
        sViewsWithIds.put(R.id.pickupImage, 32);
        sViewsWithIds.put(R.id.pickupText, 33);
        sViewsWithIds.put(R.id.pickupDate, 34);
        sViewsWithIds.put(R.id.pickupElapsed, 35);
        sViewsWithIds.put(R.id.deliverLayout, 36);
        sViewsWithIds.put(R.id.deliverImage, 37);
        sViewsWithIds.put(R.id.deliverText, 38);
        sViewsWithIds.put(R.id.deliverDate, 39);
        sViewsWithIds.put(R.id.deliverElapsed, 40);
        sViewsWithIds.put(R.id.returnLayout, 41);
        sViewsWithIds.put(R.id.returnImage, 42);
        sViewsWithIds.put(R.id.returnText, 43);
        sViewsWithIds.put(R.id.returnDate, 44);
        sViewsWithIds.put(R.id.returnElapsed, 45);
        sViewsWithIds.put(R.id.cancelLayout, 46);
        sViewsWithIds.put(R.id.cancelImage, 47);
        sViewsWithIds.put(R.id.cancelText, 48);
        sViewsWithIds.put(R.id.cancelDate, 49);
        sViewsWithIds.put(R.id.cancelReasonLayout, 50);
        sViewsWithIds.put(R.id.cancelReasonImage, 51);
        sViewsWithIds.put(R.id.cancelReasonTitle, 52);
        sViewsWithIds.put(R.id.cancelReasonText, 53);
        sViewsWithIds.put(R.id.cancelOrderButton, 54);
        sViewsWithIds.put(R.id.feedbackLayout, 55);
        sViewsWithIds.put(R.id.layoutStorePickup, 56);
        sViewsWithIds.put(R.id.storeLocationTitle, 57);
        sViewsWithIds.put(R.id.storePickupLocation, 58);
        sViewsWithIds.put(R.id.layoutDirections, 59);
        sViewsWithIds.put(R.id.imageViewDirection, 60);
        sViewsWithIds.put(R.id.layoutStoreSchedules, 61);
        sViewsWithIds.put(R.id.storeSchedulesTitle, 62);
        sViewsWithIds.put(R.id.storeSchedules, 63);
        sViewsWithIds.put(R.id.driverSection, 64);
        sViewsWithIds.put(R.id.driverImage, 65);
        sViewsWithIds.put(R.id.driverTitle, 66);
        sViewsWithIds.put(R.id.driverName, 67);
        sViewsWithIds.put(R.id.recyclerView, 68);
        sViewsWithIds.put(R.id.notesLayout, 69);
        sViewsWithIds.put(R.id.notesText, 70);
        sViewsWithIds.put(R.id.paymentLayout, 71);
        sViewsWithIds.put(R.id.paidWithText, 72);
        sViewsWithIds.put(R.id.paymentImage, 73);
        sViewsWithIds.put(R.id.paymentTitle, 74);
        sViewsWithIds.put(R.id.repeatOrder, 75);
        sViewsWithIds.put(R.id.speedDial, 76);
    }
    /**
     * The root RelativeLayout from slot 0. It is not exposed through the parent class; the only
     * use here is clearing its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns an array sized 77, one slot per mapped
     * view, which the private constructor then unpacks.
     */
    public OrderDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent expects and passes the views in the parent's
     * alphabetical order, so the indices jump around: barcodeImage takes bindings[12] because the
     * id table put that id at 12. The 0 is the count of observed local fields, which fits
     * onFieldChange always returning false.
     */
    private OrderDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Button) bindings[55]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[72]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[75]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[76]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Slot 0 holds the root; the cast assumes the layout's top-level element is a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done, leaving that tag free for other
        // use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can find the binding again from
        // that view.
        setRootTag(root);
        // Java runs instance initializers right after super returns, so by this point mDirtyFlags
        // holds all ones. This call narrows it to 1 and asks for a rebind.
        invalidateAll();
    }

    /**
     * Marks a single dirty bit and schedules a rebind; one bit is enough because no variable gets
     * a bit of its own.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 1, so after
     * construction the shown code only ever stores 1 or 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
