/*
 * Operation that registers a listener holder for location updates once connected. The holder is
 * wrapped in a fresh ListenerHolderReference, the registry the client works with, and the result
 * flows back through a task whose completion finishes this operation.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import common.ListenerHolder;

public final class RequestUpdatesOperation extends LocationOperation {
    public final ListenerHolder listener;
    public final LocationRequest request;

    public RequestUpdatesOperation(GoogleApiClient googleApiClient, ListenerHolder listener, LocationRequest request) {
        super(googleApiClient);
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void b(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((LocationClient) client).requestLocationUpdates(new ListenerHolderReference(listener), request, LocationUtils.toTask(this));
    }
}
