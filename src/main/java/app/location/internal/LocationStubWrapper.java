/*
 * Location listener binder that routes each incoming location to the ListenerHolder currently held
 * in its registry. A removal notice becomes a LocationClearNotifier, which releases this wrapper's
 * registry once dispatched. withListener swaps the holder and returns this.
 */
package app.location.internal;

import android.location.Location;

import common.ListenerHolder;
import geo.LocationListenerStub;

public final class LocationStubWrapper extends LocationListenerStub {
    private final ListenerRegistry listenerHolder;

    public LocationStubWrapper(ListenerRegistry listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /**
     * Static accessor so LocationClearNotifier can reach the private registry.
     */
    public static ListenerRegistry getListenerHolder(LocationStubWrapper wrapper) {
        return wrapper.listenerHolder;
    }

    public final void notifyLocation(Location location) {
        listenerHolder.getListener().notifyListener(new LocationNotifier(location));
    }

    @Override
    public final void onListenerRemoved() {
        listenerHolder.getListener().notifyListener(new LocationClearNotifier(this));
    }

    public final LocationStubWrapper withListener(ListenerHolder holder) {
        listenerHolder.setListener(holder);
        return this;
    }

    public final void clearListener() {
        listenerHolder.getListener().clear();
    }
}
