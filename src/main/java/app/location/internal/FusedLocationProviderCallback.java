/*
 * Binder interface through which the remote service reports flush events and location results back
 * to the client.
 */
package app.location.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

/**
 * Callback interface for location service.
 */
public interface FusedLocationProviderCallback extends IInterface {
  void onFlush() throws RemoteException;
  void onLocationResult(zzg locationResult) throws RemoteException;

}
