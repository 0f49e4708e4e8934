/*
 * Routes content-change callbacks to one of three targets picked by the constructor used: kind 0
 * for a CursorListAdapter, 1 for a LanguageLocaleBinding, 2 for a D1_2. onChange switches on kind
 * and casts target back to the type that constructor stored, so kind and target must always agree.
 * Only the cursor-adapter variant gets a Handler, bound to the constructing thread's looper, so
 * its callbacks are posted there. The other two pass null and run on the thread that delivers the
 * change.
 */
package app.observer;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.google.android.gms.internal.measurement.D1_2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import widget.CursorListAdapter;
import widget.LanguageLocaleBinding;

public final class ObserverAdapter extends ContentObserver {
    public final int kind;
    public final Object target;

    public ObserverAdapter(D1_2 source) {
        super(null);
        this.kind = 2;
        this.target = source;
    }

    public ObserverAdapter(LanguageLocaleBinding binding) {
        super(null);
        this.kind = 1;
        Objects.requireNonNull(binding);
        this.target = binding;
    }

    public ObserverAdapter(CursorListAdapter adapter) {
        super(new Handler());
        this.kind = 0;
        this.target = adapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Only kind 0 opts into notifications this observer's own process triggers; the other
        // kinds keep ContentObserver's default.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                CursorListAdapter adapter = (CursorListAdapter) this.target;
                // Requery happens only when the adapter opted in; with a null or closed cursor
                // nothing runs and dataValid keeps its previous value.
                if (adapter.autoRequery) {
                    Cursor cursor = adapter.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        adapter.dataValid = adapter.cursor.requery();
                    }
                    break;
                }
                break;
            case 1:
                ((AtomicBoolean) ((LanguageLocaleBinding) this.target).invalidated).set(true);
                break;
            default:
                D1_2 source = (D1_2) this.target;
                // The two blocks take source.f's lock and then source's own monitor one after the
                // other, never nested.
                synchronized (source.f) {
                    source.g = null;
                    source.c.run();
                }
                synchronized (source) {
                    Iterator it = source.h.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                break;
        }
    }
}
