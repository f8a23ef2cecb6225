/*
 * Proxy for a remote callback binder; RemoteProxy supplies the parcel and transaction plumbing
 * under the callback descriptor.
 */
package app.location.internal;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends RemoteProxy implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
