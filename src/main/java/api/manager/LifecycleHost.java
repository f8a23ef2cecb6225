/*
 * Host for lifecycle callbacks stored by string tag, exposing its Activity and a way to start
 * activities for a result.
 */
package api.manager;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleHost {
    void addCallback(String tag, LifecycleCallback callback);

    Activity getActivity();

    <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type);

    void startActivityForResult(Intent intent, int requestCode);
}
