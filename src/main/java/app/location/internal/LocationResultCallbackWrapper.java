/*
 * Wraps a ListenerRegistry so that incoming location callbacks reach whatever ListenerHolder it
 * currently holds. Results and availability are wrapped in notifiers and handed to that holder; a
 * removal sends a notifier that releases this wrapper's registry. withListener swaps the holder
 * and returns this, so a call can be chained.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import common.ListenerHolder;
import geo.LocationCallbackStub;

public final class LocationResultCallbackWrapper extends LocationCallbackStub {
    private final ListenerRegistry listenerHolder;

    public LocationResultCallbackWrapper(ListenerRegistry listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Static accessor that AvailabilityClearNotifier uses to reach the private registry.
     */
    public static ListenerRegistry getListenerHolder(LocationResultCallbackWrapper wrapper) {
        return wrapper.listenerHolder;
    }

    public final void notifyAvailability(LocationAvailability availability) throws RemoteException {
        listenerHolder.getListener().notifyListener(new LocationAvailabilityNotifier(availability));
    }

    public final void notifyLocationResult(LocationResult result) throws RemoteException {
        listenerHolder.getListener().notifyListener(new LocationResultNotifier(result));
    }

    @Override
    public final void onCallbackRemoved() {
        listenerHolder.getListener().notifyListener(new AvailabilityClearNotifier(this));
    }

    public final LocationResultCallbackWrapper withListener(ListenerHolder holder) {
        listenerHolder.setListener(holder);
        return this;
    }

    public final void clearListener() {
        // Clears the current holder but leaves it in the registry.
        listenerHolder.getListener().clear();
    }
}
