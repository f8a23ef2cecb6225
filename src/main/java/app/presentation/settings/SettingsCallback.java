/*
 * Declares a single onSettingsChanged() notification with no arguments.
 */
package app.presentation.settings;

public interface SettingsCallback {
    void onSettingsChanged();
}
