/*
 * Carries table-invalidation notices across a Binder connection under the descriptor
 * androidx.room.IMultiInstanceInvalidationCallback. asInterface returns the local object when the
 * binder lives in this process, and a Proxy otherwise. The Proxy writes the table names as call
 * code 1, and the Stub reads them back and passes them to an InvalidationClient's executor.
 */
package app.dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.v0_2;

import kotlin.jvm.internal.Intrinsics;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] strArr) throws RemoteException;

    public static abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * Returns null for a null binder. A local match skips marshalling, and anything else is
         * wrapped in a Proxy that sends transactions.
         */
        public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MultiInstanceInvalidationCallback)) ? new Proxy(iBinder) : (MultiInstanceInvalidationCallback) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            // Codes 1 through 16777215 must begin with this interface's token, or enforceInterface
            // throws before any data is read.
            if (i >= 1 && i <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            if (i == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (i != 1) {
                return super.onTransact(i, data, reply, i2);
            } else {
                String[] tables = data.createStringArray();
                // The stub assumes it is an InvalidationClient.Callback. A null table array fails
                // the null check. The names are handed to the client's executor through v0_2, so
                // the work runs on that executor rather than inside this transaction.
                InvalidationClient.Callback callback = (InvalidationClient.Callback) this;
                Intrinsics.checkNotNullParameter(tables, "tables");
                InvalidationClient client = callback.client;
                client.executor.execute(new v0_2(client, tables, 1));
                return true;
            }
        }

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void onInvalidated(String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(strArr);
                    // Sent as code 1 with no reply parcel, in the order the Stub reads. The parcel
                    // is recycled in finally even if transact throws.
                    this.remote.transact(1, obtain, null, 1);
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
