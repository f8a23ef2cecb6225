/*
 * Continuation that ignores its incoming result and fetches settings through the controller's
 * call. When JSON comes back, it parses it, caches it to disk with an expires_at stamp and
 * publishes it through SettingsController's static accessors. It always returns a completed null
 * result, so the chain goes on whether or not anything was fetched.
 */
package app.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.FileWriter;
import java.util.Objects;

import org.json.JSONObject;

import model.SettingsData;
import model.SettingsRequest;
import network.DefaultSettingsCall;
import network.SettingsCall;
import tasks.AsyncResult;
import tasks.AsyncResults;
import tasks.ResultContinuation;
import tasks.ResultSource;

public final class SettingsWriter implements ResultContinuation {
    public final SettingsController settingsController;

    @Override
    public final AsyncResult then(Object result) throws Exception {
        SettingsCall settingsCall = SettingsController.getSettingsCall(settingsController);
        SettingsRequest request = SettingsController.getRequest(settingsController);
        // The call is cast to DefaultSettingsCall, so any other SettingsCall implementation fails
        // here with ClassCastException.
        JSONObject jsonObject = ((DefaultSettingsCall) settingsCall).fetchSettings(request);
        // A null response skips all caching and publishing and leaves the previous settings in
        // place.
        if (jsonObject != null) {
            SettingsData settings = SettingsController.getSettingsFetcher(settingsController).parseSettings(jsonObject);
            CachedSettingsFile cachedSettingsFile = SettingsController.getCachedSettingsFile(settingsController);
            long expiresAtMillis = settings.expiresAtMillis;
            Objects.requireNonNull(cachedSettingsFile);
            FileWriter fileWriter = null;
            Log.isLoggable("FirebaseCrashlytics", 2);
            // persist the fetched settings with their expiry time
            try {
                // expires_at is added to the same JSON object before writing, so the object keeps
                // it afterwards; a failed write is swallowed, and publishing below still happens.
                jsonObject.put("expires_at", expiresAtMillis);
                fileWriter = new FileWriter(cachedSettingsFile.file);
                fileWriter.write(jsonObject.toString());
                fileWriter.flush();
            } catch (Exception e) {
            } finally {
                CommonUtils.a(fileWriter);
            }
            Objects.requireNonNull(settingsController);
            jsonObject.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            SettingsController controller = settingsController;
            SettingsController.storeInstanceKey(controller, SettingsController.getRequest(controller).instanceKey);
            SettingsController.getSettingsRef(settingsController).set(settings);
            // The app data source held now is given the new data before being swapped for a fresh
            // source that already holds it, so holders of the old source and later readers both
            // get the same appData.
            SettingsController.getAppDataSourceRef(settingsController).get().trySetResult(settings.appData);
            ResultSource resultSource = new ResultSource<>();
            resultSource.trySetResult(settings.appData);
            SettingsController.getAppDataSourceRef(settingsController).set(resultSource);
        }
        return AsyncResults.forValue(null);
    }

    public SettingsWriter(SettingsController settingsController) {
        this.settingsController = settingsController;
    }
}
