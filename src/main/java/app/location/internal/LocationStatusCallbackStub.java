/*
 * Receives the remote status-and-location reply and completes the holder's task with both values.
 */
package app.location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import util.TaskResults;

public abstract class LocationStatusCallbackStub extends BinderStub implements LocationStatusCallback {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel) throws RemoteException {
        // Only transaction 1 is understood; any other code is reported as unhandled.
        if (i != 1) {
            return false;
        }
        // Status comes before Location in the parcel; reading them in the other order would
        // misparse both.
        Status status = (Status) ParcelHelper.createTyped(parcel, Status.CREATOR);
        Location location = (Location) ParcelHelper.createTyped(parcel, Location.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        // Casts this to LocationStatusHolder, the concrete subclass that owns the task source.
        TaskResults.complete(status, location, ((LocationStatusHolder) this).taskSource);
        return true;
    }
}
