/*
 * Remote call that, given a connected LocationClient and a task source, asks the client to
 * register a LocationListener under the given request; the task source receives the outcome.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

import common.RemoteCall;
import tasks.TaskSource;

public final class RequestLocationUpdatesCall implements RemoteCall {
    public final LocationListener client;
    public final LocationRequest request;

    public RequestLocationUpdatesCall(LocationListener client, LocationRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        LocationListener listener = this.client;
        LocationRequest request = this.request;
        // The two untyped arguments are expected to be the client and the task source, in that
        // order.
        LocationClient locationClient = (LocationClient) obj;
        TaskSource task = (TaskSource) obj2;
        com.google.android.gms.common.api.a_2 api = LocationApi.API;
        locationClient.requestListenerUpdates(listener, request, task);
    }
}
