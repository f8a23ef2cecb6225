/*
 * Reads the app's purchases through the stored billing service and logs them in two passes. The
 * first pass takes in-app purchases from getInAppPurchases. The second takes subscriptions fetched
 * with the "subs" type and narrowed by filterPurchases. The first logPurchases call passes false
 * and the second passes true.
 */
package app.billing;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.ArrayList;

public final class PurchaseRefreshTask implements Runnable {
    public static final PurchaseRefreshTask INSTANCE = new PurchaseRefreshTask();

    @Override
    public final void run() {
        FacebookSdk.INSTANCE.getClass();
        Context applicationContext = FacebookSdk.getApplicationContext();
        InAppBillingHelper.INSTANCE.getClass();
        ArrayList<String> purchaseList = InAppBillingHelper.getInAppPurchases(applicationContext, PurchaseTracker.billingService);
        PurchaseTracker.INSTANCE.getClass();
        PurchaseTracker.logPurchases(applicationContext, purchaseList, false);
        Object inAppBillingObj = PurchaseTracker.billingService;
        ArrayList<String> iapResultList;
        if (!CrashShieldHandler.isObjectCrashing(InAppBillingHelper.class)) {
            try {
                InAppBillingHelper helper = InAppBillingHelper.INSTANCE;
                iapResultList = helper.filterPurchases(helper.getPurchases(applicationContext, inAppBillingObj, "subs"));
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, InAppBillingHelper.class);
                // A failure here still reaches the subscription logPurchases call below, with a
                // null list.
                iapResultList = null;
            }
        } else {
            iapResultList = null;
        }
        PurchaseTracker.INSTANCE.getClass();
        PurchaseTracker.logPurchases(applicationContext, iapResultList, true);
    }
}
