/*
 * Defines the Binder contract through which clients register invalidation callbacks with a shared
 * service and broadcast changed tables, under the descriptor
 * androidx.room.IMultiInstanceInvalidationService. A Proxy writes each call into a Parcel and
 * sends it by code: 1 registers a callback with a string and returns an int, 2 unregisters by
 * callback and client id, and 3 broadcasts a client id with table names. The Stub decodes the same
 * codes and forwards them to MultiInstanceInvalidationService.a, which it must be an instance of.
 */
package app.dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

import kotlin.jvm.internal.Intrinsics;

public interface MultiInstanceInvalidationService2 extends IInterface {
    void broadcastInvalidation(int i, String[] strArr) throws RemoteException;

    int registerCallback(MultiInstanceInvalidationCallback multiInstanceInvalidationCallback, String str) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationService2 {
        public static final int ZERO = 0;

        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            // Codes 1 through 16777215 must start with this interface's token, and
            // enforceInterface throws on a mismatch.
            if (i >= 1 && i <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            // This code is answered with the descriptor itself and skips the token check, since it
            // lies above the checked range.
            if (i == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            } else if (i == 1) {
                MultiInstanceInvalidationCallback asInterface = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                // Reads the callback binder and then the string, in the order the Proxy wrote
                // them. The int is written after writeNoException, so the Proxy's readException
                // passes before its readInt.
                int registerCallback = ((MultiInstanceInvalidationService.a) this).registerCallback(asInterface, data.readString());
                reply.writeNoException();
                reply.writeInt(registerCallback);
                return true;
            } else if (i == 2) {
                MultiInstanceInvalidationCallback asInterface2 = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                int clientId = data.readInt();
                MultiInstanceInvalidationService.a binder = (MultiInstanceInvalidationService.a) this;
                Intrinsics.checkNotNullParameter(asInterface2, "callback");
                MultiInstanceInvalidationService multiInstanceInvalidationService = binder.this$0;
                // Under the lock on c, calls unregister for the callback and removes clientId from
                // b, so concurrent calls see both changes together. A null callback binder becomes
                // null from asInterface and fails the check before the lock is taken.
                synchronized (multiInstanceInvalidationService.c) {
                    multiInstanceInvalidationService.c.unregister(asInterface2);
                    String str = (String) multiInstanceInvalidationService.b.remove(Integer.valueOf(clientId));
                }
                reply.writeNoException();
                return true;
            } else if (i != 3) {
                return super.onTransact(i, data, reply, i2);
            } else {
                ((MultiInstanceInvalidationService.a) this).broadcastInvalidation(data.readInt(), data.createStringArray());
                // A broadcast writes nothing to reply, matching the Proxy's call that passes no
                // reply parcel.
                return true;
            }
        }

        public static final class Proxy implements MultiInstanceInvalidationService2 {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final int registerCallback(MultiInstanceInvalidationCallback multiInstanceInvalidationCallback, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeStrongInterface(multiInstanceInvalidationCallback);
                    obtain.writeString(str);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    // readException rethrows an exception reported by the Stub, and the
                    // registration int is read only on success.
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void broadcastInvalidation(int i, String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    obtain.writeInt(i);
                    obtain.writeStringArray(strArr);
                    // Code 3 with a null reply means the caller reads nothing back. The int goes
                    // before the array, as the Stub expects.
                    this.remote.transact(3, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
