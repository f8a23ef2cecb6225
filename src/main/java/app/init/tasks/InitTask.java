/*
 * Runs one of two startup jobs chosen by the integer mode given at construction. Mode 0 loads the
 * settings cache and, when that cache is missing or not enabled, fetches the app settings,
 * rebuilds the JSON settings entries from them and marks settings as loaded. Any other mode asks
 * the billing manager to sync purchases. Each branch is skipped while ThrowableGuard reports the
 * owning class as crashing, and any throwable it raises is passed to ThrowableGuard.handle instead
 * of escaping run().
 */
package app.init.tasks;

import android.content.Context;

import com.facebook.internal.FetchedAppSettingsManager;

import app.environment.AppEnvironment;

import java.util.concurrent.CopyOnWriteArraySet;

import app.billing.BillingManager;
import app.guard.ThrowableGuard;

import app.settings.FetchedAppSettings;
import app.settings.SettingsCache;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitTask implements Runnable {
    /**
     * Shared task for mode 0, the settings load.
     */
    public static final InitTask appSettingsTask = new InitTask(0);
    /**
     * Shared task for mode 1; run() sends every mode other than 0 to the billing sync, so 1 is
     * just one value that reaches it.
     */
    public static final InitTask eventTask = new InitTask(1);
    public final int mode;

    public InitTask(int id) {
        this.mode = id;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ToastUtils toastUtils = ToastUtils.instance;
                if (!ThrowableGuard.isCrashing(ToastUtils.class)) {
                    try {
                        AppEnvironment appEnvironmentIgnoreSettingsCache = AppEnvironment.instance;
                        Context appContext = AppEnvironment.getContext();
                        SettingsCache settingsCache = SettingsCache.instance.load(appContext);
                        // The fetch and parse happen only when load returned null or a cache whose
                        // enabled flag is false; an enabled cache skips the whole block, including
                        // setting settingsLoaded.
                        if (!(settingsCache != null && settingsCache.enabled)) {
                            ToastUtils utils = ToastUtils.instance;
                            if (!ThrowableGuard.isCrashing(utils)) {
                                try {
                                    FetchedAppSettingsManager appSettingsManager = FetchedAppSettingsManager.INSTANCE;
                                    FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(AppEnvironment.getAppId(), false);
                                    if (settings != null) {
                                        String settingsJson = settings.k;
                                        if (settingsJson != null) {
                                            JsonSettings.Companion settingsParser = JsonSettings.parser;
                                            try {
                                                ((CopyOnWriteArraySet) JsonSettings.getEntries()).clear();
                                                settingsParser.parse(new JSONObject(settingsJson));
                                            } catch (JSONException e) {
                                                // malformed settings are ignored
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Throwables from the fetch or parse are handed to the guard
                                    // here, so execution still reaches the settingsLoaded
                                    // assignment below.
                                    ThrowableGuard.handle(e, utils);
                                }
                            }

                            // Set whether or not settings were fetched or parsed; a null settings
                            // object, a null JSON string and a handled failure all still mark the
                            // settings as loaded.
                            ToastUtils.settingsLoaded = true;
                        }

                    } catch (Throwable e) {
                        ThrowableGuard.handle(e, ToastUtils.class);
                    }
                }
                break;
            default:
                // Every mode other than 0 runs this purchase sync, which is skipped while the
                // guard flags BillingManager as crashing.
                if (!ThrowableGuard.isCrashing(BillingManager.class)) {
                    try {
                        BillingManager.INSTANCE.syncPurchases();
                    } catch (Throwable e) {
                        ThrowableGuard.handle(e, BillingManager.class);
                    }
                }
                break;
        }

    }
}
