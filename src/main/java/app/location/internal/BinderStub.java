/*
 * Base for incoming binder objects: it registers itself under a descriptor and routes incoming
 * transactions to handleTransaction, which subclasses override to decode the parcel.
 */
package app.location.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Helper base class for stubs that implement a remote interface.
 */
public class BinderStub extends Binder implements IInterface {
  public BinderStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
      RemoteException {
    // Codes up to LAST_CALL_TRANSACTION are user calls, so the caller's interface token must match
    // this descriptor; higher codes go to Binder's own handling first.
    if (code <= IBinder.LAST_CALL_TRANSACTION) {
      data.enforceInterface(getInterfaceDescriptor());
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    // Reached for user calls and for system codes Binder did not handle; the reply parcel is not
    // passed on.
    return handleTransaction(code, data);
  }

  public boolean handleTransaction(int code, Parcel data) throws RemoteException {
    throw null;
  }
}
