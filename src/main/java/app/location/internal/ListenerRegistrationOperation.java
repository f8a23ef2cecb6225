/*
 * Operation that, once run against a connected client, removes location updates for a
 * LocationChangeListener. The key is built from the listener and the simple name of its type, and
 * the result flows back through a task whose completion finishes this operation.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

import common.ListenerKeys;
import geo.LocationChangeListener;

public final class ListenerRegistrationOperation extends LocationOperation {
    public final LocationChangeListener listener;

    public ListenerRegistrationOperation(GoogleApiClient googleApiClient, LocationChangeListener listener) {
        super(googleApiClient);
        this.listener = listener;
    }

    @Override
    public final void b(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((LocationClient) client).removeUpdates(ListenerKeys.createKey(listener, LocationChangeListener.class.getSimpleName()), LocationUtils.toTask(this));
    }
}
