/*
 * Binder interface for the callback that receives invalidated table names; DESCRIPTOR is the
 * dotted interface token that both sides check.
 */
package app.room.multiinstance;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] tables) throws RemoteException;
}
