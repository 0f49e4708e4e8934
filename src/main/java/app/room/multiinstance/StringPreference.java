/*
 * Each method casts the four fields to the types of one role, so calling a method on an instance
 * built for another role fails with ClassCastException. Roles: a disk cache entry editor (target
 * DiskCache, owner CacheEntry, slots per-index written flags, dirty marks it done); a cached
 * preference string (slots store, owner key, target value, dirty marks it loaded); an auto-init
 * flag reader (slots FirebaseMessaging, owner subscriber, target cached Boolean); a per-level
 * wrapper over a Y_2 delegate; and per-table-id counts guarded by a ReentrantLock in owner.
 */
package app.room.multiinstance;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.AR;
import com.google.android.gms.internal.ads.CC;
import com.google.android.gms.internal.ads.DR;
import com.google.android.gms.internal.ads.GC;
import com.google.android.gms.internal.ads.GR;
import com.google.android.gms.internal.ads.IC;
import com.google.android.gms.internal.ads.K9;
import com.google.android.gms.internal.ads.XN;
import com.google.android.gms.internal.ads.Y_2;
import com.google.android.gms.internal.ads.dD;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.s0_2;
import com.google.android.gms.internal.ads.vR;
import com.google.android.gms.internal.ads.wR;
import com.google.firebase.messaging.FirebaseMessaging;

import app.adapter2.SharedPrefsStore;
import app.dispatch.DispatchAdapter;

import diskcache.CacheEntry;
import diskcache.DiskCache;
import diskcache.GuardedSink;
import events.EventDispatcher;
import keys.KeyValueStore;
import metadata.LanguageLocaleBinding;
import runtime.Intrinsics;
import sinks.DataSink;
import sinks.Deadline;
import sinks.DiscardingSink;
import sinks.SinkFactory;
import sinks.StreamSink;
import subscribers.EventSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

// Shared holder whose fields take different roles depending on the constructor used.
public final class StringPreference implements Y_2, DR {
    public Object owner;
    public boolean dirty;
    public Object target;
    public Object slots;

    /**
     * Runs only when this is the entry's current editor: it deletes each dirty file of the entry,
     * ignores failed deletes, then detaches itself from the entry.
     */
    public void deleteUnused() {
        CacheEntry owner = (CacheEntry) this.owner;
        if (owner.currentEditor != this) {
            return;
        }
        int i = 0;
        while (true) {
            DiskCache target = (DiskCache) this.target;
            if (i >= target.valueCount) {
                owner.currentEditor = null;
                return;
            }
            try {
                target.fileSystem.delete(owner.dirtyFiles[i]);
            } catch (IOException ignored) {
            }
            i++;
        }
    }

    /**
     * Writes the value under the key with apply, which updates the in-memory preferences at once
     * and writes to disk in the background, then updates the cached copy.
     */
    public void setToken(String token) {
        SharedPreferences.Editor editor = ((SharedPrefsStore) slots).getPreferences().edit();
        editor.putString((String) owner, token);
        editor.apply();
        target = token;
    }

    /**
     * Returns a sink for value index and throws if commit or abort already ran. A detached editor
     * gets a DiscardingSink, so its writes are dropped. Otherwise the index is flagged as written
     * when the entry was never readable, and the dirty file is opened for overwrite inside a
     * GuardedSink.
     */
    public DataSink newSink(int index) {
        DataSink sink;
        DiskCache target = (DiskCache) this.target;
        synchronized (target) {
            if (dirty) {
                throw new IllegalStateException();
            }
            CacheEntry owner = (CacheEntry) this.owner;
            if (owner.currentEditor != this) {
                sink = new DiscardingSink();
            } else {
                if (!owner.readable) {
                    ((boolean[]) slots)[index] = true;
                }
                File file = owner.dirtyFiles[index];
                StreamSink fileSink;
                try {
                    target.fileSystem.getClass();
                    try {
                        Logger logger = SinkFactory.logger;
                        Intrinsics.checkParameter("<this>", file);
                        FileOutputStream out = new FileOutputStream(file, false);
                        fileSink = new StreamSink(1, out, new Deadline());
                    } catch (FileNotFoundException e) {
                        // A missing parent directory makes the first open fail; it is created and
                        // the open tried once more, and a second failure returns a DiscardingSink.
                        file.getParentFile().mkdirs();
                        Logger logger2 = SinkFactory.logger;
                        FileOutputStream out2 = new FileOutputStream(file, false);
                        fileSink = new StreamSink(1, out2, new Deadline());
                    }
                } catch (FileNotFoundException e) {
                    return new DiscardingSink();
                }
                sink = new GuardedSink(this, fileSink, 1);
            }
        }
        return sink;
    }

    /**
     * Passes the listener to the delegate unchanged.
     */
    @Override
    public void e(l0_2 listener) {
        ((Y_2) this.owner).e(listener);
    }

    /**
     * If this is still the entry's editor, the edit finishes as successful. dirty then marks the
     * editor done, so a second commit or abort throws IllegalStateException.
     */
    public void commit() {
        DiskCache target = (DiskCache) this.target;
        synchronized (target) {
            if (dirty) {
                throw new IllegalStateException();
            }
            CacheEntry owner = (CacheEntry) this.owner;
            if (owner.currentEditor == this) {
                target.completeEdit(this, true);
            }
            dirty = true;
        }
    }

    /**
     * Loads the value once and caches it; dirty records that the load happened, and a missing key
     * yields null.
     */
    public String getToken() {
        if (!dirty) {
            dirty = true;
            target = ((SharedPrefsStore) slots).getPreferences().getString((String) owner, null);
        }
        return (String) target;
    }

    /**
     * An explicit auto_init value in the messaging preferences wins; otherwise the manifest
     * meta-data flag is read (128 is PackageManager.GET_META_DATA). Returns null when neither is
     * set or the package lookup fails.
     */
    public Boolean readAutoInitFromManifest() {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) slots;
        firebaseMessaging.a.ensureNotDeleted();
        Context context = firebaseMessaging.a.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (appInfo != null) {
                    BaseBundle meta = appInfo.metaData;
                    if (meta != null && meta.containsKey("firebase_messaging_auto_init_enabled")) {
                        return meta.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }
        return null;
    }

    /**
     * Runs once per instance: it caches the explicit setting in target, and when there is none it
     * subscribes a DispatchAdapter on the dispatcher's executor.
     */
    public synchronized void ensureInitialized() {
        if (dirty) {
            return;
        }
        if ((target = readAutoInitFromManifest()) == null) {
            EventDispatcher dispatcher = (EventDispatcher) (EventSubscriber) owner;
            DispatchAdapter context = new DispatchAdapter(4);
            dispatcher.subscribe(dispatcher.executor, context);
        }
        dirty = true;
    }

    /**
     * An explicit setting decides; without one, the answer follows the data-collection setting of
     * firebaseMessaging.a.
     */
    public synchronized boolean isAutoInitEnabled() {
        ensureInitialized();
        Boolean flag = (Boolean) target;
        if (flag != null) {
            return flag.booleanValue();
        }
        return ((FirebaseMessaging) slots).a.isDataCollectionEnabled();
    }

    /**
     * Forwards to the delegate; then, if k has passed through any interval other than 3, it sets i
     * to true on every cached p2_2 in slots.
     */
    @Override
    public void zzv() {
        ((Y_2) owner).zzv();
        if (!dirty) {
            return;
        }
        for (int index = 0; ; index++) {
            SparseArray entries = (SparseArray) slots;
            if (index >= entries.size()) {
                return;
            }
            ((p2_2) entries.valueAt(index)).i = true;
        }
    }

    /**
     * Like commit, but the edit finishes as failed.
     */
    public void abort() {
        DiskCache target = (DiskCache) this.target;
        synchronized (target) {
            if (dirty) {
                throw new IllegalStateException();
            }
            CacheEntry owner = (CacheEntry) this.owner;
            if (owner.currentEditor == this) {
                target.completeEdit(this, false);
            }
            dirty = true;
        }
    }

    /**
     * Wrapper role: owner is the delegate, target the config, and slots the per-level cache that k
     * fills.
     */
    public StringPreference(Y_2 delegate, m2_2 config) {
        owner = delegate;
        target = config;
        slots = new SparseArray<>();
    }

    public StringPreference() {}

    /**
     * Editor role: slots holds one written flag per value only when the entry was not yet
     * readable, and is null otherwise.
     */
    public StringPreference(DiskCache editor, CacheEntry writer) {
        target = editor;
        owner = writer;
        slots = writer.readable ? null : new boolean[editor.valueCount];
    }

    /**
     * Interval 3 returns one p2_2 per level, built on first request from the delegate's own result
     * and reused afterwards, so k(5, 3) twice yields the same object. Any other interval sets
     * dirty and goes straight to the delegate.
     */
    @Override
    public s0_2 k(int level, int interval) {
        Y_2 delegate = (Y_2) owner;
        if (interval != 3) {
            dirty = true;
            return delegate.k(level, interval);
        }
        SparseArray channels = (SparseArray) this.slots;
        p2_2 channel = (p2_2) channels.get(level);
        if (channel != null) {
            return channel;
        }
        p2_2 newChannel = new p2_2(delegate.k(level, 3), (m2_2) this.target);
        channels.put(level, newChannel);
        return newChannel;
    }

    /**
     * Builds one vR for each i below chunk.a, passing chunkSizes[i], the dirty flag and a shared
     * wR parent, so chunkSizes needs at least chunk.a entries. The values array grows by
     * Arrays.copyOf whenever CC.d returns a length above the current one, and the array and its
     * count go to IC.w.
     */
    @Override
    public dD d(int index, K9 chunk, int[] chunkSizes) {
        AR settings = (AR) this.target;
        wR parent = new wR((GR) this.owner, settings);
        int[] slots = (int[]) this.slots;
        int oldType = slots[index];
        GC childFuture = IC.Y;
        XN.x(4, "initialCapacity");
        Object[] values = new Object[4];
        int count = 0;
        for (int i = 0; i < chunk.a; i++) {
            vR fragment = new vR(index, chunk, i, settings, chunkSizes[i], dirty, parent);
            int currentLength = values.length;
            int required = count + 1;
            int newLength = CC.d(currentLength, required);
            if (newLength > currentLength) {
                values = Arrays.copyOf(values, newLength);
            }
            values[count] = fragment;
            count = required;
        }
        return IC.w(values, count);
    }

    /**
     * Under the lock, adds 1 to each id's count; any count going from 0 to 1 sets dirty and makes
     * the result true. E.g. counts [0, 2] with ids [0, 1] become [1, 3] and return true, while ids
     * [1] alone give [0, 3] and false. A repeated id is counted once per occurrence.
     */
    public boolean incrementTables(int[] tableIds) {
        Intrinsics.checkParameter("tableIds", tableIds);
        ReentrantLock lock = (ReentrantLock) this.owner;
        lock.lock();
        boolean anyUpdate;
        try {
            anyUpdate = false;
            for (int tableId : tableIds) {
                long[] counts = (long[]) target;
                long newCount = counts[tableId] + 1;
                counts[tableId] = newCount;
                if (newCount == 1L) {
                    anyUpdate = (dirty = true) || anyUpdate;
                }
            }
        } finally {
            lock.unlock();
        }
        return anyUpdate;
    }

    /**
     * Mirrors incrementTables: it subtracts 1 and reports true when any count falls to 0, also
     * setting dirty. E.g. [1, 3] with ids [0, 1] becomes [0, 2] and returns true.
     */
    public boolean decrementTables(int[] tableIds) {
        Intrinsics.checkParameter("tableIds", tableIds);
        ReentrantLock lock = (ReentrantLock) this.owner;
        lock.lock();
        boolean anyUpdate;
        try {
            anyUpdate = false;
            for (int tableId : tableIds) {
                long[] counts = (long[]) target;
                long newCount = counts[tableId] - 1;
                counts[tableId] = newCount;
                if (newCount == 0L) {
                    anyUpdate = (dirty = true) || anyUpdate;
                }
            }
        } finally {
            lock.unlock();
        }
        return anyUpdate;
    }

    /**
     * Keeps runtime in slots, starts target as an empty AtomicReference and stores legacyMode in
     * dirty. It also wraps a KeyValueStore built with 8192 in legacy mode, 1024 otherwise, in an
     * unmarked AtomicMarkableReference.
     */
    public StringPreference(LanguageLocaleBinding runtime, boolean legacyMode) {
        slots = runtime;
        target = new AtomicReference<>(null);
        dirty = legacyMode;
        KeyValueStore buffer = new KeyValueStore(legacyMode ? 8192 : 1024);
        owner = new AtomicMarkableReference<>(buffer, false);
    }

    /**
     * Preference role: a null backing store throws NullPointerException; key becomes owner, and
     * getToken reads the value lazily.
     */
    public StringPreference(SharedPrefsStore backing, String key) {
        Objects.requireNonNull(backing);
        slots = backing;
        com.google.android.gms.common.internal.C_2.e(key);
        owner = key;
    }
}
