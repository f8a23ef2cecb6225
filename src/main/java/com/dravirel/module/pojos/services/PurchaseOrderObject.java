/*
 * Holds an order as the server sends it, all in public fields. The fields cover the store and
 * currency, the product lines, the money breakdown, the flags, times and texts of each step from
 * confirmation to delivery or return, and the driver's tracking details. It takes part in list
 * diffing through IDiffItem. Two orders are the same row when their uid matches. Their content
 * only counts as unchanged when both are the very same object, so a freshly parsed copy of an
 * order always makes its row redraw.
 */
package com.dravirel.module.pojos.services;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.ui.model.ServicesModel;

import java.util.ArrayList;
import java.util.List;

/** An order as the server keeps it: what was bought, the totals, and where it is on its way. */
public class PurchaseOrderObject implements IDiffItem {
    /**
     * The key the list diffing uses, through getIdentifier.
     */
    public String uid;
    public String orderUid;
    public Integer sequenceNumber;
    public String storeId;
    public String providerUid;
    public String providerName;
    public String serviceSlug;
    public String serviceType;
    public String servicePhoneNumber;
    public String currency;
    public String currencySymbol;
    public Boolean hideDecimals;
    public String countryIso;
    public String notes;
    public String eta;
    public String paymentMethod;
    public String paymentMethodLabel;
    public AddressObject delivery;
    public List<ServiceScheduleBean> schedule;
    /**
     * Starts empty rather than null, so code that walks the lines of an order built here needs no
     * null check.
     */
    public List<PurchaseOrderItemObject> items = new ArrayList<>();
    public ArrayList<WorkFlowStateDetail> workFlowStateDetail;
    public boolean showWorkflowStateDetail;

    public Double subTotal;
    public Double subtotalPriceIncludingSavings;
    public Double total;
    public Double amountDue;
    public Double amountDueWithoutWalletDeduction;
    public Double tips;
    public Double itemsVat;
    public Double itemsVatPercent;
    public Double deliveryVat;
    public Double deliveryCharge;
    public String deliveryChargeLabel;
    public Double minimumChargeFee;
    public String minimumChargeLabel;
    public Double discountAmount;
    public String discountType;
    public PromocodeApplication appliedOn;
    public Double deductionFromWallet;
    public ServicesModel.WalletApplicationType walletApplicationType;
    /**
     * A primitive, so it reads 0 rather than null when the server leaves it out.
     */
    public double savings;
    public boolean showOrderTotalOnApp;

    /**
     * The creation time is a primitive, while the later step times are Long and stay null until
     * they are set.
     */
    public long createdOn;
    public String createdOnString;
    public Long confirmedOn;
    public Long pickedUpOn;
    public Long deliveredOn;
    public Long completedOn;
    public Long returnedOn;
    public Integer statusTimerSecs;
    public boolean canCancelOrder;
    public boolean statusCanceled;
    public boolean confirmComplete;
    public boolean pickupComplete;
    public boolean deliveryComplete;
    public boolean returnComplete;
    public boolean pickupFailed;
    public boolean deliveryFailed;
    public boolean returnFailed;
    public boolean hasPickup;
    public boolean hasDelivery;
    public boolean hasReturn;
    public boolean isNotInStorePickup;
    public boolean showFeedback;
    public String orderSubmittedTitle;
    public String orderSubmittedSubtitle;
    public String confirmedTitle;
    public String confirmedSubtitle;
    public String pickupTitle;
    public String pickupSubtitle;
    public String deliverTitle;
    public String deliverSubtitle;
    public String returnTitle;
    public String returnSubtitle;
    public String canceledTitle;
    public String canceledSubtitle;

    public Double pickupLat;
    public Double pickupLon;
    public Double deliveryLat;
    public Double deliveryLon;
    public String workerUid;
    public String workerName;
    public String workerPhoneNumber;
    public String workerVehicleImage;
    public String workerVehicleColor;
    public boolean fetchDriverLocation;
    /**
     * How often to ask for the driver's position while fetchDriverLocation is on; null when not
     * given.
     */
    public Integer fetchDriverLocationTimerSecs;

    public String getUid() {
        return uid;
    }

    public AddressObject getDelivery() {
        return delivery;
    }

    public String getWorkerVehicleColor() {
        return workerVehicleColor;
    }

    /** Picked up and not yet delivered: the driver is on the way. */
    public boolean getStatusIfOnTheWay(Context context) {
        // True only between pickup and delivery and only while not canceled. For example,
        // pickupComplete true, deliveryComplete false and statusCanceled false give true, and the
        // same order canceled after pickup gives false.
        return pickupComplete && !deliveryComplete && !statusCanceled;
    }

    @Override
    public String getIdentifier() {
        return uid;
    }

    @Override
    public boolean areItemsTheSame(IDiffItem item) {
        return IDiffItem.Identifiers.areIdentifiersEqual(this, item);
    }

    @Override
    public boolean isSameContent(IDiffItem other) {
        // Compares references rather than fields, so an order re-read from the server always
        // counts as changed, even when every value is equal.
        return this == other;
    }
}
