/*
 * Turns fetched settings JSON into SettingsData, picking the parser by the settings_version field
 * and passing along the stored RequestData.
 */
package app.crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import core.RequestData;
import model.SettingsData;

public final class SettingsFetcher {
    public final RequestData requestData;

    public final SettingsData parseSettings(JSONObject json) throws JSONException {
        SettingsParser settingsParser;
        // Version 3 selects SettingsV3Parser and any other value selects the default parser; a
        // missing or non-integer field throws JSONException.
        if (json.getInt("settings_version") != 3) {
            settingsParser = new DefaultSettingsParser();
        } else {
            settingsParser = new SettingsV3Parser();
        }
        return settingsParser.parseSettings(requestData, json);
    }

    public SettingsFetcher(RequestData requestData) {
        this.requestData = requestData;
    }
}
