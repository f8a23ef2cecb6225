/*
 * Operation that starts location updates delivered to a pending intent. With callback-update
 * support it sends requestLocationUpdates with a registration wrapping the intent plus the
 * request. Otherwise it rebuilds the request through its builder, converts it with F1, and sends
 * setLocationRequest tagged with a name taken from the intent's hash code. Either way the
 * operation finishes through the task from toTask.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdd;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.LocationRequest;

import geo.LocationFeatures;
import tasks.TaskSource;

public final class RequestPendingIntentOperation extends LocationOperation {
    public final PendingIntent pendingIntent;
    public final LocationRequest request;

    public RequestPendingIntentOperation(GoogleApiClient googleApiClient, PendingIntent pendingIntent, LocationRequest request) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
        this.request = request;
    }

    @Override
    public final void b(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        LocationClient locationClient = (LocationClient) client;
        PendingIntent pendingIntent = this.pendingIntent;
        LocationRequest request = this.request;
        // The task is made before the remote call so the callback binder passed with that call can
        // complete it.
        TaskSource task = LocationUtils.toTask(this);
        locationClient.getContext();
        if (locationClient.supportsFeature(LocationFeatures.CALLBACK_UPDATES)) {
            ((GoogleLocationManagerService) locationClient.getRemoteService()).requestLocationUpdates(new zzdb(3, null, null, pendingIntent, null, null), request, new TaskResultHolder(null, task));
            return;
        }
        GoogleLocationManagerService googleLocationManagerService = (GoogleLocationManagerService) locationClient.getRemoteService();
        LocationRequest.a_2 builder = new LocationRequest.a_2(request);
        builder.b(null);
        zzdd requestData = zzdd.F1(builder.a());
        // The tag is PendingIntent@ followed by the decimal hash code, e.g. PendingIntent@12345
        // for a hash of 12345.
        googleLocationManagerService.setLocationRequest(new zzdf(1, requestData, null, null, pendingIntent, new PendingIntentCallbackHolder(null, task), "PendingIntent@" + pendingIntent.hashCode()));
    }
}
