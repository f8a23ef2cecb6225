/*
 * Receives the binder for the in-app billing service and turns it into a service interface by
 * calling the Stub class's asInterface through InAppBillingHelper. It stores the result in
 * PurchaseTracker.billingService for later purchase queries.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class BillingServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        PurchaseTracker.INSTANCE.getClass();
        InAppBillingHelper helper = InAppBillingHelper.INSTANCE;
        FacebookSdk.INSTANCE.getClass();
        Context context = FacebookSdk.getApplicationContext();
        Object billingService = null;
        if (!CrashShieldHandler.isObjectCrashing(InAppBillingHelper.class)) {
            try {
                billingService = helper.invokeMethod(context, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, new Object[]{service});
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, InAppBillingHelper.class);
            }
        }
        // This runs even when the helper is flagged as crashing or the call throws, so a failed
        // conversion leaves billingService null.
        PurchaseTracker.billingService = billingService;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
