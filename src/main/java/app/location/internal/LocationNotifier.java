/*
 * Delivers one Location to a LocationChangeListener when a ListenerHolder dispatches it; if
 * dispatch fails, nothing else happens.
 */
package app.location.internal;

import android.location.Location;

import common.ListenerHolder;
import geo.LocationChangeListener;

public final class LocationNotifier implements ListenerHolder.Notifier<LocationChangeListener> {
    /**
     * Captured at creation, so the listener receives the location passed to notifyLocation.
     */
    public final Location location;

    public LocationNotifier(Location location) {
        this.location = location;
    }

    @Override
    public final void onListenerEvent(LocationChangeListener listener) {
        listener.onLocationChanged(location);
    }

    @Override
    public final void onListenerFailed() {
    }
}
