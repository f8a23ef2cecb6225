// Stand-in for Google Maps' RuntimeRemoteException (maps are not rebuilt; see GoogleMap): a remote
// call's failure, unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
