/*
 * Notifier that, when a holder dispatches it, releases the registry held by the given wrapper
 * instead of calling the callback; dispatch failures are ignored.
 */
package app.location.internal;

import common.ListenerHolder;
import geo.LocationResultCallback;

public final class AvailabilityClearNotifier implements ListenerHolder.Notifier<LocationResultCallback> {
    public final LocationResultCallbackWrapper callbackStub;

    public AvailabilityClearNotifier(LocationResultCallbackWrapper callbackStub) {
        this.callbackStub = callbackStub;
    }

    @Override
    public final void onListenerEvent(LocationResultCallback callback) {
        // The callback argument is not used; only the wrapper's registry is released.
        LocationResultCallbackWrapper.getListenerHolder(callbackStub).release();
    }

    @Override
    public final void onListenerFailed() {
    }
}
