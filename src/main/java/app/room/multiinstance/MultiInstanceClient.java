/*
 * Connects one database instance to the multi-instance invalidation service. The constructor
 * builds the callback stub, the service connection and an observer over the tracker's observed
 * tables. bind then binds the service and adds that observer to the tracker, which lets the
 * broadcaster forward local invalidations to the service. The connection fills in service and
 * clientId, and the stub receives invalidations from other instances.
 */
package app.room.multiinstance;

import android.content.Context;
import android.content.Intent;

import collections.MapAccess;
import flows.EventStream;
import holders.ResultHolder;
import jobs.TaskScope;
import lang.ValuePair;
import runtime.Intrinsics;
import scopes.BoundScope;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class MultiInstanceClient {
    public InvalidationService service;
    public final InvalidationTracker tracker;
    public final Context context;
    public final String name;
    public final TaskScope scope;
    /**
     * True until bind first runs; the broadcaster sends only while it is false.
     */
    public final AtomicBoolean active;
    public final EventStream pendingQueue;
    public final ResultHolder observer;
    /**
     * Set from the id that registerCallback returns once the service connects.
     */
    public int clientId;
    public final InvalidationCallbackStub stub;
    public final InvalidationServiceConnection connection;

    public MultiInstanceClient(Context context, String name, InvalidationTracker tracker) {
        Intrinsics.checkParameter("context", context);
        Intrinsics.checkParameter("name", name);
        this.name = name;
        this.tracker = tracker;
        this.context = context.getApplicationContext();
        BoundScope coroutineScope = tracker.database.coroutineScope;
        // The database's coroutineScope must be initialized before this constructor runs, or the
        // constructor throws.
        if (coroutineScope == null) {
            Intrinsics.throwUninitialized("coroutineScope");
            throw null;
        }
        this.scope = coroutineScope;
        this.active = new AtomicBoolean(true);
        this.pendingQueue = new EventStream(0);
        this.observer = new ResultHolder(this, tracker.observedTables, 9, false);
        this.stub = new InvalidationCallbackStub(this);
        this.connection = new InvalidationServiceConnection(0, this);
    }

    public final void bind(Intent serviceIntent) {
        Intrinsics.checkParameter("serviceIntent", serviceIntent);
        // compareAndSet lets bind do its work only on the first call; later calls return without
        // binding again. Flag 1 is Context.BIND_AUTO_CREATE.
        if (this.active.compareAndSet(true, false)) {
            this.context.bindService(serviceIntent, this.connection, 1);
            InvalidationTracker tracker = this.tracker;
            ResultHolder observer = this.observer;
            Intrinsics.checkParameter("observer", observer);
            ValuePair resolved = tracker.registry.resolveTableIds((String[]) observer.value);
            String[] tableNames = (String[]) resolved.first;
            int[] tableIds = (int[]) resolved.second;
            ObserverWrapper wrapper = new ObserverWrapper(observer, tableIds, tableNames);

            ReentrantLock lock = tracker.lock;
            lock.lock();
            ObserverWrapper spec = null;
            try {
                Map observers = tracker.observerMap;
                // An observer already in the map keeps its existing wrapper and spec is non-null,
                // so the table counts are not raised a second time.
                if (observers.containsKey(observer)) {
                    spec = (ObserverWrapper) MapAccess.getRequired(observer, observers);
                } else {
                    spec = (ObserverWrapper) observers.put(observer, wrapper);
                }
            } finally {
                lock.unlock();
            }
            if (spec == null) {
                tracker.registry.tableStates.incrementTables(tableIds);
            }
        }
    }
}
