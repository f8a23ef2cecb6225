/*
 * Notifier that hands one LocationResult to a LocationResultCallback when a ListenerHolder
 * dispatches it; dispatch failures are ignored.
 */
package app.location.internal;

import com.google.android.gms.location.LocationResult;

import common.ListenerHolder;
import geo.LocationResultCallback;

public final class LocationResultNotifier implements ListenerHolder.Notifier<LocationResultCallback> {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult result) {
        this.result = result;
    }

    @Override
    public final void onListenerEvent(LocationResultCallback callback) {
        callback.onLocationResult(result);
    }

    @Override
    public final void onListenerFailed() {
    }
}
