/*
 * Contract for turning settings JSON plus request data into SettingsData; implementations may
 * throw JSONException.
 */
package app.crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import core.RequestData;
import model.SettingsData;

public interface SettingsParser {
    SettingsData parseSettings(RequestData requestData, JSONObject json) throws JSONException;
}
