/*
 * Local binder object for the invalidation callback. onTransact unpacks incoming transactions.
 * onInvalidated passes the table names to a TableInvalidationJob launched in the client's scope,
 * so the work runs off the binder thread.
 */
package app.room.multiinstance;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import jobs.CoroutineLauncher;
import runtime.Intrinsics;

public final class InvalidationCallbackStub extends Binder implements InvalidationCallback {
    public final MultiInstanceClient tracker;

    public InvalidationCallbackStub(MultiInstanceClient tracker) {
        this.tracker = tracker;
        attachInterface(this, InvalidationCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onInvalidated(String[] tables) {
        Intrinsics.checkParameter("tables", tables);
        MultiInstanceClient client = this.tracker;
        CoroutineLauncher.launch(client.scope, null, null, new TableInvalidationJob(tables, client, null), 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = InvalidationCallback.DESCRIPTOR;
        // Codes 1 to 16777215 are the user call range, whose parcels must start with this
        // interface token; enforceInterface throws otherwise.
        if (1 <= code && code < 16777216) {
            data.enforceInterface(descriptor);
        }
        // IBinder.INTERFACE_TRANSACTION: the reply carries the descriptor.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // Code 1 carries a string array of invalidated table names.
        if (code == 1) {
            onInvalidated(data.createStringArray());
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
