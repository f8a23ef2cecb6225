/*
 * Calls the client can make on the remote location manager: adding and removing geofences and
 * location updates, and fetching the last location. The void calls report their results later
 * through the callback binder passed in, while getLastLocation reads its Location from the reply.
 * Three members are deprecated, yet setLocationRequest is still the path used when callback-based
 * updates are unsupported.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;

import common.StatusCallback;

public interface GoogleLocationManagerService extends IInterface {
    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallback geofencerCallback) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

    void removeGeofences(String[] strArr, GeofencerCallback geofencerCallback, String str) throws RemoteException;

    void removeLocationUpdates(zzdb registration, StatusCallback callback) throws RemoteException;

    @Deprecated
    void requestLastLocation(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback) throws RemoteException;

    void requestLocationUpdates(zzdb registration, LocationRequest locationRequest, StatusCallback callback) throws RemoteException;

    @Deprecated
    void setLocationRequest(zzdf updateData) throws RemoteException;
}
