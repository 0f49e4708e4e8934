/*
 * Maps each name to one ReentrantLock kept in a static map, so every NamedLock built with the same
 * name locks on the same object. When usePermit is true, it also creates a ScanCallback from that
 * name.
 */
package app.lock;

import G3.LruCache;
import m0.ScanCallback;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {

    public static final LruCache lockPool = new LruCache(4);
    public static final LinkedHashMap locksByName = new LinkedHashMap<>();
    public final ReentrantLock lock;
    public final ScanCallback tracker;

    public NamedLock(String name, boolean usePermit) {
        ReentrantLock reentrantLock;
        // All instances with the same name share one lock.
        synchronized (lockPool) {
            // Lookup and insert run under lockPool's monitor, so two threads asking for the same
            // new name at once still receive one shared lock.
            LinkedHashMap linkedHashMap = locksByName;
            Object obj = linkedHashMap.get(name);
            if (obj == null) {
                obj = new ReentrantLock();
                linkedHashMap.put(name, obj);
            }
            reentrantLock = (ReentrantLock) obj;
        }
        this.lock = reentrantLock;
        this.tracker = usePermit ? new ScanCallback(name) : null;
    }
}
