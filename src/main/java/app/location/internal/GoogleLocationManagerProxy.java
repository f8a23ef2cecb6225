/*
 * Client-side proxy for the remote location manager service. Each method takes a parcel headed by
 * the interface token, writes its arguments in the exact order the remote side reads them, and
 * sends a fixed transaction code through RemoteProxy, which rethrows any exception written into
 * the reply and recycles the parcels. Only getLastLocation reads a value back; the other calls
 * return nothing and report results through the callback binder they pass.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;

import common.StatusCallback;

public final class GoogleLocationManagerProxy extends RemoteProxy implements GoogleLocationManagerService {
    public GoogleLocationManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallback geofencerCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Argument order is part of the wire format: request, then pending intent, then the
        // callback binder; reordering would make the remote side decode the wrong fields.
        ParcelHelper.writeTyped(obtainParcel, geofencingRequest);
        ParcelHelper.writeTyped(obtainParcel, pendingIntent);
        ParcelHelper.writeStrongInterface(obtainParcel, geofencerCallback);
        // 57 is this call's transaction code and must match the number the remote interface
        // assigns to it.
        transact(57, obtainParcel);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // transactAndRead always sends code 7 and returns the reply parcel, which this method must
        // recycle after reading the Location.
        Parcel transactAndRead = transactAndRead(obtainParcel);
        Location location = (Location) ParcelHelper.createTyped(transactAndRead, Location.CREATOR);
        transactAndRead.recycle();
        return location;
    }

    @Override
    public final void removeGeofences(String[] strArr, GeofencerCallback geofencerCallback, String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Layout differs from addGeofences: the string array, then the callback binder, then the
        // plain string.
        obtainParcel.writeStringArray(strArr);
        ParcelHelper.writeStrongInterface(obtainParcel, geofencerCallback);
        obtainParcel.writeString(str);
        transact(3, obtainParcel);
    }

    @Override
    public final void requestLastLocation(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTyped(obtainParcel, lastLocationRequest);
        ParcelHelper.writeStrongInterface(obtainParcel, locationStatusCallback);
        transact(82, obtainParcel);
    }

    @Override
    public final void removeLocationUpdates(zzdb registration, StatusCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // Removal writes the registration then the callback; requestLocationUpdates uses the same
        // layout with the LocationRequest between them.
        ParcelHelper.writeTyped(obtainParcel, registration);
        ParcelHelper.writeStrongInterface(obtainParcel, callback);
        transact(89, obtainParcel);
    }

    @Override
    public final void requestLocationUpdates(zzdb registration, LocationRequest locationRequest, StatusCallback callback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTyped(obtainParcel, registration);
        ParcelHelper.writeTyped(obtainParcel, locationRequest);
        ParcelHelper.writeStrongInterface(obtainParcel, callback);
        transact(88, obtainParcel);
    }

    @Override
    public final void setLocationRequest(zzdf updateData) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTyped(obtainParcel, updateData);
        transact(59, obtainParcel);
    }
}
