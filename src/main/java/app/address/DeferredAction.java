/*
 * A Runnable whose integer mode selects one of three deferred jobs: a navigation bar update called
 * with false, startup initialization, or the feature integrity setup. The three shared constants
 * cover modes 0, 1 and 2 and hold no state beyond the mode, so one instance can be posted
 * repeatedly.
 */
package app.address;

import com.dravirel.module.ui.model.EventManager;
import com.facebook.appevents.ml.ModelManager;

import config.FeatureGate;
import guard.CrashGuard;
import integrity.FeatureIntegrity;
import sdk.SdkSettings;
import startup.StartupInitializer;

public final class DeferredAction implements Runnable {
    public static final DeferredAction NAV_BAR_UPDATE = new DeferredAction(0);
    public static final DeferredAction SDK_INIT = new DeferredAction(1);
    public static final DeferredAction FEATURE_CHECK = new DeferredAction(2);
    public final int mode;

    public DeferredAction(int mode){
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                EventManager.Companion.getInstance().updateNavBar(false);
                return;
            case 1:
                StartupInitializer.initialize();
                return;
            // Any mode other than 0 or 1 lands here, so the value 2 in FEATURE_CHECK is only a
            // convention.
            default:
                // Enables feature integrity and reads its sampling flag
                if (!CrashGuard.isDisabled(ModelManager.class)) {
                    // The outer guard covers ModelManager and the inner one FeatureIntegrity, so
                    // the outer catch only sees errors raised outside the inner try, such as from
                    // the inner check or handler.
                    try {
                        if (!CrashGuard.isDisabled(FeatureIntegrity.class)) {
                            try {
                                FeatureIntegrity.enabled = true;
                                FeatureIntegrity.sampleEnabled = FeatureGate.isEnabled("FBSDKFeatureIntegritySample", SdkSettings.getApplicationId(), false);
                            } catch (Throwable e) {
                                CrashGuard.handle(e, FeatureIntegrity.class);
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.handle(e, ModelManager.class);
                    }
                }
                return;
        }
    }
}
