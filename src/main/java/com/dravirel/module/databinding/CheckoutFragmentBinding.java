/*
 * Holds typed references to the views of the checkout_fragment layout. The field progressLayout is
 * a nested ProgressLayoutBinding for the included progress_layout rather than a plain view. The
 * constructor only stores what it is given, so every reference stays fixed for the life of the
 * binding. The bind and inflate entry points without an object argument touch DataBindingUtil's
 * default component and then delegate to deprecated overloads. Those overloads pass
 * R.layout.checkout_fragment to ViewDataBinding and cast the binding it builds back to this type.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.utils.view.MyListView;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixvadex.barista.R;

/**
 * Abstract, so concrete instances come from the library through the layout id; each of the 61
 * fields matches exactly one slot of the subclass's mapped array.
 */
public abstract class CheckoutFragmentBinding extends ViewDataBinding {

    /**
     * Slot 41 in the subclass's mapped array.
     */
    public final TextView addWalletPaymentTv;

    /**
     * Slot 46; the title, pinIcon, addressBarText and deliveryAddressIcon fields take slots 47 to
     * 50, directly after it.
     */
    public final RelativeLayout addressBar;

    public final TextView addressBarText;

    public final ImageView arrowRight;

    public final TextView billingAddressCompany;

    public final RelativeLayout billingAddressLayout;

    public final TextView billingAddressTitle;

    public final TextView billingInfoCompany;

    public final RelativeLayout billingInfoLayout;

    public final TextView billingInfoTitle;

    public final TextView billingInfoVat;

    /**
     * Slot 45, the only LinearLayout field.
     */
    public final LinearLayout bottomBar;

    /**
     * The only EditText field, at slot 20; the binding never reads or writes its text, so callers
     * handle input themselves.
     */
    public final EditText checkoutNotes;

    public final RelativeLayout checkoutNotesLayout;

    public final TextView checkoutNotesTitle;

    public final RelativeLayout confirmButton;

    public final ImageView deliveryAddressIcon;

    public final TextView deliveryLocationTitle;

    public final RelativeLayout deliverySchedule;

    public final RelativeLayout deliveryScheduleLayout;

    public final TextView deliveryScheduleTitle;

    public final TextView deliveryTimeText;

    public final TextView headerText;

    public final RelativeLayout headerView;

    public final ImageView imageViewDirection;

    public final RelativeLayout layoutDirections;

    public final RelativeLayout layoutStorePickup;

    public final RelativeLayout layoutStorePickupAddress;

    /**
     * mapParent and mapView are both plain RelativeLayout references, at slots 21 and 22.
     */
    public final RelativeLayout mapParent;

    public final RelativeLayout mapView;

    public final RelativeLayout nextButton;

    public final RelativeLayout paymentBar;

    public final ImageView paymentImage;

    public final TextView paymentText;

    public final TextView paymentTitle;

    public final ImageView pinIcon;

    /**
     * A MyListView from the project's own utils.view package, resolved from slot 19 like any other
     * view.
     */
    public final MyListView predefinedNotesList;

    public final TextView priceInformation;

    /**
     * Not a view but the nested binding for the included progress_layout, at slot 1, which the
     * subclass observes as local field 0.
     */
    public final ProgressLayoutBinding progressLayout;

    public final TextView promoCodeButton;

    public final ConstraintLayout promotionalLayout;

    /**
     * The binding never sets an adapter or layout manager on this RecyclerView or on
     * tipOptionsList, so callers must.
     */
    public final RecyclerView recyclerViewBasket;

    /**
     * The RelativeLayout at slot 0, the root of the inflated hierarchy that setRootTag marks.
     */
    public final RelativeLayout root;

    /**
     * Slot 4; its id comes from a different R class than the other ids in the table.
     */
    public final NestedScrollView scrollView;

    public final TextView storeLocationTitle;

    public final TextView storePickupLocation;

    public final RelativeLayout summaryLayout;

    public final TextView summaryTitle;

    /**
     * The only SwitchCompat field, at slot 6; the binding attaches no listener to it.
     */
    public final SwitchCompat switchStorePickup;

    public final TextView termsAndConditionsLabel;

    public final ConstraintLayout termsAndConditionsLayout;

    public final ImageView termsIcon;

    public final ImageView timeImage;

    /**
     * The second RecyclerView field, at slot 30.
     */
    public final RecyclerView tipOptionsList;

    public final RelativeLayout tipsLayout;

    public final TextView title;

    /**
     * A TextView despite its name, at slot 3.
     */
    public final TextView titleLayout;

    /**
     * The only MaterialToolbar field, at slot 2.
     */
    public final MaterialToolbar toolbar;

    public final TextView totalItems;

    public final TextView totalPrice;

    public final TextView totalText;

    /**
     * Only stores the views it is handed; the subclass passes localFieldCount 1, the single
     * observed field being progressLayout.
     */
    public CheckoutFragmentBinding(Object obj, View view, int localFieldCount, TextView addWalletPaymentTv, RelativeLayout addressBar, TextView addressBarText, ImageView arrowRight, TextView billingAddressCompany, RelativeLayout billingAddressLayout, TextView billingAddressTitle, TextView billingInfoCompany, RelativeLayout billingInfoLayout, TextView billingInfoTitle, TextView billingInfoVat, LinearLayout bottomBar, EditText checkoutNotes, RelativeLayout checkoutNotesLayout, TextView checkoutNotesTitle, RelativeLayout confirmButton, ImageView deliveryAddressIcon, TextView deliveryLocationTitle, RelativeLayout deliverySchedule, RelativeLayout deliveryScheduleLayout, TextView deliveryScheduleTitle, TextView deliveryTimeText, TextView headerText, RelativeLayout headerView, ImageView imageViewDirection, RelativeLayout layoutDirections, RelativeLayout layoutStorePickup, RelativeLayout layoutStorePickupAddress, RelativeLayout mapParent, RelativeLayout mapView, RelativeLayout nextButton, RelativeLayout paymentBar, ImageView paymentImage, TextView paymentText, TextView paymentTitle, ImageView pinIcon, MyListView predefinedNotesList, TextView priceInformation, ProgressLayoutBinding progressLayout, TextView promoCodeButton, ConstraintLayout promotionalLayout, RecyclerView recyclerViewBasket, RelativeLayout root, NestedScrollView scrollView, TextView storeLocationTitle, TextView storePickupLocation, RelativeLayout summaryLayout, TextView summaryTitle, SwitchCompat switchStorePickup, TextView termsAndConditionsLabel, ConstraintLayout termsAndConditionsLayout, ImageView termsIcon, ImageView timeImage, RecyclerView tipOptionsList, RelativeLayout tipsLayout, TextView title, TextView titleLayout, MaterialToolbar toolbar, TextView totalItems, TextView totalPrice, TextView totalText) {
        super(obj, view, localFieldCount);
        this.addWalletPaymentTv = addWalletPaymentTv;
        this.addressBar = addressBar;
        this.addressBarText = addressBarText;
        this.arrowRight = arrowRight;
        this.billingAddressCompany = billingAddressCompany;
        this.billingAddressLayout = billingAddressLayout;
        this.billingAddressTitle = billingAddressTitle;
        this.billingInfoCompany = billingInfoCompany;
        this.billingInfoLayout = billingInfoLayout;
        this.billingInfoTitle = billingInfoTitle;
        this.billingInfoVat = billingInfoVat;
        this.bottomBar = bottomBar;
        this.checkoutNotes = checkoutNotes;
        this.checkoutNotesLayout = checkoutNotesLayout;
        this.checkoutNotesTitle = checkoutNotesTitle;
        this.confirmButton = confirmButton;
        this.deliveryAddressIcon = deliveryAddressIcon;
        this.deliveryLocationTitle = deliveryLocationTitle;
        this.deliverySchedule = deliverySchedule;
        this.deliveryScheduleLayout = deliveryScheduleLayout;
        this.deliveryScheduleTitle = deliveryScheduleTitle;
        this.deliveryTimeText = deliveryTimeText;
        this.headerText = headerText;
        this.headerView = headerView;
        this.imageViewDirection = imageViewDirection;
        this.layoutDirections = layoutDirections;
        this.layoutStorePickup = layoutStorePickup;
        this.layoutStorePickupAddress = layoutStorePickupAddress;
        this.mapParent = mapParent;
        this.mapView = mapView;
        this.nextButton = nextButton;
        this.paymentBar = paymentBar;
        this.paymentImage = paymentImage;
        this.paymentText = paymentText;
        this.paymentTitle = paymentTitle;
        this.pinIcon = pinIcon;
        this.predefinedNotesList = predefinedNotesList;
        this.priceInformation = priceInformation;
        this.progressLayout = progressLayout;
        this.promoCodeButton = promoCodeButton;
        this.promotionalLayout = promotionalLayout;
        this.recyclerViewBasket = recyclerViewBasket;
        this.root = root;
        this.scrollView = scrollView;
        this.storeLocationTitle = storeLocationTitle;
        this.storePickupLocation = storePickupLocation;
        this.summaryLayout = summaryLayout;
        this.summaryTitle = summaryTitle;
        this.switchStorePickup = switchStorePickup;
        this.termsAndConditionsLabel = termsAndConditionsLabel;
        this.termsAndConditionsLayout = termsAndConditionsLayout;
        this.termsIcon = termsIcon;
        this.timeImage = timeImage;
        this.tipOptionsList = tipOptionsList;
        this.tipsLayout = tipsLayout;
        this.title = title;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.totalItems = totalItems;
        this.totalPrice = totalPrice;
        this.totalText = totalText;
    }

    public static CheckoutFragmentBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null object argument to the overload that names the layout.
        return bind(view, null);
    }

    public static CheckoutFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Same default-component step as bind, then the deprecated overload does the inflation.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static CheckoutFragmentBinding bind(View view, Object obj) {
        // view must be the root of an inflated checkout_fragment hierarchy, because the layout id
        // decides which binding the library builds.
        return (CheckoutFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.checkout_fragment);
    }

    @Deprecated
    public static CheckoutFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // viewGroup and attachToParent go to the inflater unchanged, with the same meaning as in
        // LayoutInflater.inflate.
        return (CheckoutFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.checkout_fragment, viewGroup, attachToParent, obj);
    }

    public static CheckoutFragmentBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Shortcut for inflating with no parent and no extra object.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static CheckoutFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent or attachment, so the caller adds the returned root to a
        // container itself.
        return (CheckoutFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.checkout_fragment, null, false, obj);
    }
}
