/*
 * Client-side proxies build on this: each call takes a parcel from obtainParcel, fills it, and
 * sends it with transact or transactAndRead.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Helper base class for proxies that communicate with a remote interface.
 */
public class RemoteProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    // The token lets the remote stub's enforceInterface check that the caller targets this
    // interface.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  public final Parcel transactAndRead(Parcel parcel) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      binder.transact(7, parcel, obtain, 0);
      // readException rethrows a remote failure locally; on success the caller owns the returned
      // reply and must recycle it.
      obtain.readException();
      return obtain;
    } catch (RuntimeException e) {
      // On a runtime exception the reply is recycled before rethrowing; the request parcel is
      // recycled by finally.
      obtain.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
  }

  public final void transact(int code, Parcel data) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      // Flag 0 makes a synchronous call that waits for the reply.
      binder.transact(code, data, obtain, 0);
      obtain.readException();
    } finally {
      data.recycle();
      obtain.recycle();
    }
  }
}
