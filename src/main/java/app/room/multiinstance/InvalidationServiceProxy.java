/*
 * Client-side proxy that writes each InvalidationService call into a Parcel and sends it through
 * the remote binder: code 1 is registerCallback, code 2 register and code 3 broadcastInvalidation.
 * remote must be set before any call. The finally blocks recycle the parcels whether or not the
 * transaction throws.
 */
package app.room.multiinstance;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationServiceProxy implements InvalidationService {
    public IBinder remote;

    @Override
    public final void register(InvalidationCallback callback, int clientId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(InvalidationService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeInt(clientId);
            remote.transact(2, data, reply, 0);
            // readException rethrows any exception the service reported in the reply.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(InvalidationService.DESCRIPTOR);
            data.writeInt(clientId);
            data.writeStringArray(tables);
            // Flag 1 is FLAG_ONEWAY: the call returns without waiting, so there is no reply parcel
            // and no remote exception to read.
            remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final int registerCallback(InvalidationCallback callback, String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(InvalidationService.DESCRIPTOR);
            // The write order must match the order the service side reads: token, callback binder,
            // name.
            data.writeStrongInterface(callback);
            data.writeString(name);
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
