/*
 * Receives geofence callbacks from the remote service and turns each one into completion of the
 * holder's task. Transactions 1, 2 and 3 each read an int status code plus extra data, check that
 * the parcel is fully read, and complete the task with a Status built from that code. Any other
 * code is reported as unhandled.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import geo.StatusCodes;
import util.TaskResults;

public abstract class GeofencerCallbackStub extends BinderStub implements GeofencerCallback {
    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code == 3) {
                    int readInt = data.readInt();
                    // Code 3 carries a pending intent after the status code; it is read so the
                    // parcel is consumed but is not used further.
                    PendingIntent pendingIntent = (PendingIntent) ParcelHelper.createTyped(data, PendingIntent.CREATOR);
                    ParcelHelper.enforceNoDataAvail(data);
                    // Each branch casts this to GeofenceResultHolder, the concrete subclass that
                    // owns the task source.
                    GeofenceResultHolder holder = (GeofenceResultHolder) this;
                    TaskResults.complete(new Status(StatusCodes.toStatusCode(readInt), null, null, null), null, holder.taskSource);
                } else {
                    // Returning false tells the binder the transaction was not handled.
                    return false;
                }
            } else {
                int readInt2 = data.readInt();
                // Codes 1 and 2 share one layout, an int then a string array; the array is read
                // and discarded so enforceNoDataAvail sees the parcel consumed.
                data.createStringArray();
                ParcelHelper.enforceNoDataAvail(data);
                GeofenceResultHolder holder = (GeofenceResultHolder) this;
                TaskResults.complete(new Status(StatusCodes.toStatusCode(readInt2), null, null, null), null, holder.taskSource);
            }
        } else {
            int readInt3 = data.readInt();
            data.createStringArray();
            ParcelHelper.enforceNoDataAvail(data);
            GeofenceResultHolder holder = (GeofenceResultHolder) this;
            TaskResults.complete(new Status(StatusCodes.toStatusCode(readInt3), null, null, null), null, holder.taskSource);
        }
        return true;
    }
}
