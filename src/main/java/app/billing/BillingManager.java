/*
 * Starts purchase reporting and flushes collected purchases to the logger. startBillingConnection
 * acts only when the billing client's Purchase class can be found and the wrapper's service is
 * connected. It then either runs an EventTask-based request through the wrapper or asks it for
 * purchase history, depending on PurchaseLogger's new-flow flag. syncPurchases passes the
 * wrapper's purchase details and SKU details maps to PurchaseLogger, then empties the purchase
 * map. CrashShieldHandler guards each body: a class or object flagged as crashing is skipped, and
 * any Throwable goes to the handler instead of propagating.
 */
package app.billing;

import android.content.Context;

import app.events.EventTask;
import app.runnables.TaskRunnable;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmStatic;

import org.json.JSONObject;

public final class BillingManager {

    public static final BillingManager INSTANCE;

    @JvmStatic
    public static void startBillingConnection(final Context context) {
        if (CrashShieldHandler.isObjectCrashing(BillingManager.class)) {
            return;
        }
        try {
            // The class lookup keeps this whole path off when the billing client library is not in
            // the app; a null result means nothing is started.
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") != null) {
                BillingClientWrapper wrapper = BillingClientWrapper.Companion.getOrCreateInstance(context);
                if (wrapper == null) {
                    return;
                }
                if (BillingClientWrapper.Companion.isServiceConnected().get()) {
                    PurchaseLogger logger = PurchaseLogger.INSTANCE;
                    if (PurchaseLogger.isNewFlowEnabled()) {
                        EventTask eventTask = EventTask.eventTask;
                        if (!CrashShieldHandler.isObjectCrashing(wrapper)) {
                            try {
                                TaskRunnable runnable = new TaskRunnable(wrapper, eventTask, 3);
                                wrapper.executeServiceRequest(runnable);
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, wrapper);
                            }
                        }
                    } else {
                        wrapper.queryPurchaseHistory();
                    }
                }
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, BillingManager.class);
        }
    }

    public final void syncPurchases() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            PurchaseLogger logger = PurchaseLogger.INSTANCE;
            Map<String, JSONObject> purchases = BillingClientWrapper.Companion.getPurchaseDetailsMap();
            // Stays null if the wrapper class is flagged as crashing or reading its field throws,
            // so logPurchases can receive a null SKU map.
            ConcurrentHashMap map = null;
            if (!CrashShieldHandler.isObjectCrashing(BillingClientWrapper.class)) {
                try {
                    map = BillingClientWrapper.skuDetailsMap;
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, BillingClientWrapper.class);
                }
            }
            PurchaseLogger.logPurchases(purchases, map);
            // Clearing only after logging stops the same entries from being logged on the next
            // sync; if logPurchases throws, the map is left as it was.
            BillingClientWrapper.Companion.getPurchaseDetailsMap().clear();
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }

    static {
        INSTANCE = new BillingManager();
    }
}
