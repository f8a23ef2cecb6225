/*
 * Runnable carrying one of two deferred jobs, chosen by kind: 0 runs BillingManager's purchase
 * sync, and any other value starts OneTimeSetup unless its started flag is already set. Both jobs
 * sit inside CrashShieldHandler guards, so a flagged class is skipped and a thrown error is
 * handled rather than escaping run.
 */
package app.billing;

import app.setup.OneTimeSetup;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class DeferredBillingTask implements Runnable {
    public static final DeferredBillingTask SYNC = new DeferredBillingTask(0);
    public static final DeferredBillingTask RESET = new DeferredBillingTask(1);

    public final int kind;

    public DeferredBillingTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (!CrashShieldHandler.isObjectCrashing(BillingManager.class)) {
                    try {
                        BillingManager.INSTANCE.syncPurchases();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, BillingManager.class);
                    }
                }
                return;
            // Every kind other than 0 ends up here, not just the value used by RESET.
            default:
                OneTimeSetup setup = OneTimeSetup.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(OneTimeSetup.class)) {
                    try {
                        // Runs the setup only once
                        if (!OneTimeSetup.started.get()) {
                            OneTimeSetup.started.set(true);
                            setup.start();
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, OneTimeSetup.class);
                    }
                }
                return;
        }
    }
}
