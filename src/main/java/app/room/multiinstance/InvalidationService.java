/*
 * Binder interface for the invalidation service: it registers a callback by id, or by name with an
 * id returned, and broadcasts invalidated table names from a client id.
 */
package app.room.multiinstance;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void register(InvalidationCallback callback, int clientId) throws RemoteException;

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    int registerCallback(InvalidationCallback callback, String name) throws RemoteException;
}
