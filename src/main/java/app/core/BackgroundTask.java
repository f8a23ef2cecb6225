/*
 * Runs one of three background jobs, chosen by the kind given at construction, with one shared
 * instance for each kind. Kind 0 dismisses the alert dialog held by Utilities. Kind 1 loads the
 * stored model rules from shared preferences, reuses them while they are recent, otherwise fetches
 * and saves fresh ones, and then hands the map to ModelManager. Any other kind reports completion
 * to every registered SettingsManager callback and clears the loading flag. The model and settings
 * jobs do nothing while CrashGuard marks their class as crashing, and they report thrown errors to
 * it.
 */
package app.core;

import android.content.SharedPreferences;

import app.dialogs.BaseAlertDialog;

import com.dravirel.module.utils.Utilities;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;

import java.util.Iterator;

import org.json.JSONObject;

import platform.SettingsManager;
import safety.CrashGuard;
import sdk.SdkState;

public final class BackgroundTask implements Runnable
{
    /**
     * Shared instances for kinds 0, 1 and 2; kind 2 is served by the default branch.
     */
    public static final BackgroundTask flushTask = new BackgroundTask(0);
    public static final BackgroundTask modelTask = new BackgroundTask(1);
    public static final BackgroundTask eventTask = new BackgroundTask(2);
    /**
     * Selects the switch branch in run; only 0 and 1 have their own cases, and every other value
     * falls to the settings job.
     */
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    public final void run() {
        int taskKind = this.kind;
        switch(taskKind)
        {
            case 0:{
                BaseAlertDialog baseAlertDialog = Utilities.alertDialog;
                // The dialog is dismissed only if one is currently set; otherwise the job does
                // nothing.
                if (baseAlertDialog != null) {
                    baseAlertDialog.dismissSafely();
                }
                break;
            }
            case 1: {
                ModelManager modelManager = ModelManager.a;
                if (!CrashGuard.isCrashing(ModelManager.class)) {
                    try {
                        SdkState sdkState = SdkState.instance;
                        SharedPreferences preferences = SdkState.getContext()
                                .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String rulesFromFile = preferences.getString("models", null);
                        JSONObject vectorRuleMap;
                        // A missing or empty stored string gives an empty map, and an empty map
                        // forces a fresh fetch below.
                        if (rulesFromFile != null && rulesFromFile.length() != 0) {
                            vectorRuleMap = new JSONObject(rulesFromFile);
                        } else {
                            vectorRuleMap = new JSONObject();
                        }

                        // A value of 0 means no request time was ever recorded, which also forces
                        // a fresh fetch.
                        long modelTimestamp = preferences.getLong("model_request_timestamp", 0L);
                        FeatureManager featureManager = FeatureManager.a;
                        // stored models younger than three days are reused instead of requested again
                        boolean modelRequestApplicable = false;
                        // The flag becomes true only when the ModelRequest feature is on and the
                        // stored map is non-empty; in every other case it stays false.
                        if (FeatureManager.c(FeatureManager.Feature.ModelRequest) && vectorRuleMap.length() != 0) {
                            modelManager = ModelManager.a;
                            modelRequestApplicable = true;
                            if (!CrashGuard.isCrashing(modelManager) && modelTimestamp != 0L) {
                                try {
                                    // Worked example: models stored at time T and checked at T
                                    // plus two days give a difference of 172800000, which is below
                                    // 259200000, so the flag stays true and the stored map is
                                    // reused.
                                    if (System.currentTimeMillis() - modelTimestamp >= 259200000L) {
                                        modelRequestApplicable = false;
                                    }
                                } catch (Throwable throwable) {
                                    CrashGuard.handleThrowable(throwable, modelManager);
                                    modelRequestApplicable = false;
                                }
                            } else {
                                // Reached when no timestamp was recorded or the guard reports a
                                // crash, so a fresh fetch follows.
                                modelRequestApplicable = false;
                            }
                        }

                        if (!modelRequestApplicable) {
                            // A null fetch result ends the run without touching the preferences,
                            // so any older stored models are kept.
                            vectorRuleMap = ModelManager.a.c();
                            if (vectorRuleMap == null) {
                                return;
                            }

                            // The fresh map is saved together with the current time, so a later
                            // run within the three-day window can reuse it.
                            SharedPreferences.Editor editor = preferences.edit().putString("models", vectorRuleMap.toString());
                            editor.putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }

                        // These calls run whether the map came from storage or from a fresh fetch;
                        // the map is passed to a before b is called.
                        ModelManager.a.a(vectorRuleMap);
                        ModelManager.a.b();
                    }
                    catch (Exception ignored){}
                    catch (Throwable throwable) {
                        CrashGuard.handleThrowable(throwable, ModelManager.class);
                    }
                }
                break;
            }

            default: {
                SettingsManager manager = SettingsManager.instance;
                if (!CrashGuard.isCrashing(SettingsManager.class)) {
                    try {
                        // Each registered callback is told the load completed, with the value
                        // true, in iteration order.
                        Iterator iterator = SettingsManager.callbacks.iterator();

                        while (iterator.hasNext()) {
                            SettingsManager.Callback callback = (SettingsManager.Callback) iterator.next();
                            callback.onCompleted(true);
                        }
                    }
                    catch (Throwable throwable) {
                        try {
                            // On failure the loading flag is reset before the throwable is
                            // rethrown into the guard; the return then skips the second reset
                            // below.
                            SettingsManager.loading.set(false);
                            throw throwable;
                        }
                        catch (Throwable error) {
                            CrashGuard.handleThrowable(error, SettingsManager.class);
                            return;
                        }
                    }

                    try {
                        // On the normal path the flag is cleared only after every callback has
                        // run.
                        SettingsManager.loading.set(false);
                    }
                    catch (Throwable error) {
                        CrashGuard.handleThrowable(error, SettingsManager.class);
                    }
                }

            }

        }

    }


}
