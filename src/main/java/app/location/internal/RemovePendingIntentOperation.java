/*
 * Operation that stops location updates tied to a pending intent. When the service supports
 * callback updates it sends removeLocationUpdates with a registration wrapping the intent;
 * otherwise it falls back to setLocationRequest. Both paths finish this operation through the task
 * from toTask.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;

import geo.LocationFeatures;
import tasks.TaskSource;

public final class RemovePendingIntentOperation extends LocationOperation {
    public final PendingIntent pendingIntent;

    public RemovePendingIntentOperation(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void b(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        LocationClient locationClient = (LocationClient) client;
        PendingIntent pendingIntent = this.pendingIntent;
        TaskSource task = LocationUtils.toTask(this);
        // The feature check picks the call; the older path carries its callback inside the zzdf
        // payload rather than as a separate binder.
        if (locationClient.supportsFeature(LocationFeatures.CALLBACK_UPDATES)) {
            ((GoogleLocationManagerService) locationClient.getRemoteService()).removeLocationUpdates(new zzdb(3, null, null, pendingIntent, null, null), new TaskResultHolder(null, task));
            return;
        }
        ((GoogleLocationManagerService) locationClient.getRemoteService()).setLocationRequest(new zzdf(2, null, null, null, pendingIntent, new PendingIntentCallbackHolder(null, task), null));
    }
}
