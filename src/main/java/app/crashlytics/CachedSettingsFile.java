/*
 * Reads the Crashlytics settings cached in a fixed-name file of the given FileStorage and parses
 * them as JSON. It returns null when the file is absent or cannot be read or parsed.
 */
package app.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

import storage.FileStorage;

public final class CachedSettingsFile {
    public final File file;

    public final JSONObject loadCachedSettings() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        try {
            if (this.file.exists()) {
                FileInputStream openedStream = new FileInputStream(file);
                fileInputStream = openedStream;
                String fileString = CommonUtils.streamToString(openedStream);
                JSONObject jsonObject = new JSONObject(fileString);
                return jsonObject;
            }
            Log.isLoggable("FirebaseCrashlytics", 2);
        } catch (Exception e) {
        } finally {
            CommonUtils.a(fileInputStream);
        }
        // Reached when the file does not exist, or when opening, reading or parsing threw; every
        // exception is swallowed, so callers cannot tell these cases apart.
        return null;
    }

    public CachedSettingsFile(FileStorage fileStore) {
        this.file = fileStore.getFile("com.crashlytics.settings.json");
    }
}
