/*
 * Notifier that, when dispatched, releases the registry of the owning LocationStubWrapper instead
 * of calling the listener; dispatch failures are ignored.
 */
package app.location.internal;

import common.ListenerHolder;
import geo.LocationChangeListener;

public final class LocationClearNotifier implements ListenerHolder.Notifier<LocationChangeListener> {
    public final LocationStubWrapper owner;

    public LocationClearNotifier(LocationStubWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void onListenerEvent(LocationChangeListener listener) {
        LocationStubWrapper.getListenerHolder(owner).release();
    }

    @Override
    public final void onListenerFailed() {
    }
}
