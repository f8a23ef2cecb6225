/*
 * Notifier that carries a LocationAvailability for dispatch through a ListenerHolder; both
 * handlers are empty, so dispatching it calls nothing on the callback.
 */
package app.location.internal;

import com.google.android.gms.location.LocationAvailability;

import common.ListenerHolder;
import geo.LocationResultCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier<LocationResultCallback> {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void onListenerEvent(LocationResultCallback callback) {
    }

    @Override
    public final void onListenerFailed() {
    }
}
