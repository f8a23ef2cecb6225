/*
 * Wraps an Activity and rejects a null one at construction, so the field is always set.
 */
package api.manager;

import android.app.Activity;

import client.Checks;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        Checks.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
