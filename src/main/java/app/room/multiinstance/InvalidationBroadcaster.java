/*
 * Bound-reference function whose kind picks the behavior. Kind 0 takes a set of invalidated table
 * ids and snapshots the tracker's observer wrappers under its lock. For each wrapper it works out
 * which of its table names were hit and sends those names to the multi-instance service through
 * the wrapper's client. Any other kind casts the receiver to WorkerJob and fails it with the given
 * throwable. Both kinds return Unit.
 */
package app.room.multiinstance;

import android.os.RemoteException;
import android.util.Log;

import builders.CollectionBuilder;
import collections.ScanIntervalOption;
import collections.StringUtils;
import functions.UnaryFunction;
import holders.ResultHolder;
import jobs.WorkerJob;
import lang.UnitResult;
import runtime.BoundReference;
import runtime.Intrinsics;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationBroadcaster extends BoundReference implements UnaryFunction {
    public final int kind;

    public InvalidationBroadcaster(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object p) {
        switch (kind) {
            case 0: {
                Set tables = (Set) p;
                Intrinsics.checkParameter("p0", tables);
                InvalidationTracker tracker = (InvalidationTracker) this.receiver;
                // The observer map is copied to a list under the lock, so the loop below runs
                // without holding it, and observers added or removed meanwhile do not affect this
                // pass.
                ReentrantLock lock = tracker.lock;
                lock.lock();
                Iterable observers;
                try {
                    observers = StringUtils.toList(tracker.observerMap.values());
                } finally {
                    lock.unlock();
                }

                for (Object wrapperObj : observers) {
                    ObserverWrapper wrapper = (ObserverWrapper) wrapperObj;
                    wrapper.getClass();

                    // Names of the observed tables that appear in the invalidated set
                    Collection localTableNames;
                    int[] tableIds = wrapper.tableIds;
                    int length = tableIds.length;
                    if (length == 0) {
                        localTableNames = ScanIntervalOption.EMPTY;
                    } else if (length != 1) {
                        CollectionBuilder matched = new CollectionBuilder();
                        int tableIndex = 0;
                        // tableIndex keeps names aligned with ids: ids [3, 7, 9] with names [a, b,
                        // c] and an invalidated set {7, 9} collect [b, c]. Each id is boxed to
                        // Integer for the contains check.
                        for (int tableId : tableIds) {
                            int idx = tableIndex + 1;
                            if (tables.contains(tableId)) {
                                matched.add(wrapper.tableNames[tableIndex]);
                            }
                            tableIndex = idx;
                        }
                        localTableNames = android.support.v4.media.session.a_2.b(matched);
                    } else {
                        // With one table, the wrapper's prebuilt single-name set is reused instead
                        // of building a new collection.
                        if (tables.contains(tableIds[0])) {
                            localTableNames = wrapper.singleTableSet;
                        } else {
                            localTableNames = ScanIntervalOption.EMPTY;
                        }
                    }

                    if (!localTableNames.isEmpty()) {
                        ResultHolder wrapperHolder = wrapper.observer;
                        wrapperHolder.getClass();
                        MultiInstanceClient client = (MultiInstanceClient) wrapperHolder.target;
                        // active turns false once bind has run, so nothing is sent before binding;
                        // a null service means no connection is up or the last one was lost.
                        if (!client.active.get()) {
                            try {
                                InvalidationService service = client.service;
                                if (service != null) {
                                    // The client id is the one returned when the callback was
                                    // registered.
                                    service.broadcastInvalidation(client.clientId, (String[]) localTableNames.toArray(new String[0]));
                                }
                            } catch (RemoteException e) {
                                Log.w("ROOM", "Cannot broadcast invalidation", e);
                            }
                        }
                    }
                }
                return UnitResult.VALUE;
            }
            default: {
                Throwable t = (Throwable) p;
                ((WorkerJob) this.receiver).failWith(t);
                return UnitResult.VALUE;
            }
        }
    }
}
