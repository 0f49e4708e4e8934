/*
 * Bundles several small callbacks into one UnaryFunction: the constructor fixes a case number and
 * one captured object, and invoke picks a branch by that number, casting both its argument and the
 * captured object to the types that branch needs. The branches prune stored date sets in
 * preferences, guard against a collection printing itself, store a database handle, and test Wi-Fi
 * entries with predicates that can be combined through lists of other dispatchers. A case number
 * with no branch of its own, such as 3, 9 or 11, falls to the default branch.
 */
package store;

import binding.SignalStrengthBinding;

import check.Checks;

import collections.BaseCollection;

import database.DatabaseHolder;
import database.ValueSource;

import func.UnaryFunction;

import persist.DataCorruptedException;

import prefs.MutablePrefs;
import prefs.PrefKey;

import schema.Descriptor;

import session.ExpandClickListener;
import session.ExpandComponent;

import signal.SignalGroup;

import sqlite.Database;

import types.UnitValue;

import wifi.ItemKey;
import wifi.SignalLevel;
import wifi.Tag;

import android.util.Log;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SignalStrengthActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ActionDispatcher implements UnaryFunction {
    /**
     * Chooses the branch in invoke; it must match the runtime type of captured, or the casts there
     * throw ClassCastException.
     */
    public final int caseIndex;
    public final Object captured;

    public ActionDispatcher(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }
    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Object captured = this.captured;
        switch (caseIndex) {
            case 0:
                MutablePrefs prefs = (MutablePrefs) obj;
                DailyCapStore dailyCapStore = (DailyCapStore) captured;
                dailyCapStore.getClass();
                // Counts the keys whose date set still holds today's date, and becomes the stored
                // count below.
                long jLongValue = 0;
                // The date is read once, so every entry is checked against the same day.
                String strD = dailyCapStore.formatDate(System.currentTimeMillis());
                // Only entries whose value is a Set are touched; a key whose set lacks today's
                // date is removed outright.
                for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        PrefKey dateKey = (PrefKey) entry.getKey();
                        Set dates = (Set) entry.getValue();
                        if (dates.contains(strD)) {
                            // keep only today's date under this key
                            HashSet today = new HashSet<>(1);
                            today.add(Objects.requireNonNull(strD));
                            prefs.set(dateKey, Collections.unmodifiableSet(today));
                            jLongValue++;
                        } else {
                            prefs.remove(dateKey);
                        }
                    }
                }
                PrefKey countKey = DailyCapStore.COUNT_KEY;
                // With no key left for today, the count key is removed rather than stored as zero.
                if (jLongValue == 0) {
                    prefs.remove(countKey);
                } else {
                    prefs.set(countKey, Long.valueOf(jLongValue));
                }
                return null;
            case 1:
                // Keeps a collection that contains itself from recursing while printing: that
                // element prints as a fixed marker.
                return obj == ((BaseCollection) captured) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                Database database = (Database) obj;
                Checks.checkParameter("db", database);
                ((DatabaseHolder) captured).database = database;
                return unit;
            case 4:
                ItemKey itemKey = (ItemKey) obj;
                Checks.checkParameter("wiFiDetail", itemKey);
                // True when the entry's signal group is the captured group, compared by identity.
                return Boolean.valueOf(itemKey.signal.group == ((SignalGroup) captured));
            case 5:
                ItemKey itemKey2 = (ItemKey) obj;
                Checks.checkParameter("wiFiDetail", itemKey2);
                List list2 = (List) captured;
                // All-of combination: an empty list matches every entry, and the first inner
                // predicate returning false ends the loop.
                if (list2.isEmpty()) {
                    return Boolean.TRUE;
                }
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    if (!((Boolean) ((UnaryFunction) it.next()).invoke(itemKey2)).booleanValue()) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 6:
                ItemKey itemKey3 = (ItemKey) obj;
                Checks.checkParameter("wiFiDetail", itemKey3);
                return Boolean.valueOf(itemKey3.info.tags().contains((Tag) captured));
            case 7:
                ItemKey itemKey4 = (ItemKey) obj;
                Checks.checkParameter("wiFiDetail", itemKey4);
                ArrayList arrayList = (ArrayList) captured;
                // Any-of combination: an empty list matches no entry, and the first inner
                // predicate returning true ends the loop.
                if (arrayList.isEmpty()) {
                    return Boolean.FALSE;
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    if (((Boolean) ((UnaryFunction) it2.next()).invoke(itemKey4)).booleanValue()) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            case 8:
                ItemKey itemKey5 = (ItemKey) obj;
                Checks.checkParameter("wiFiDetail", itemKey5);
                return Boolean.valueOf(itemKey5.signal.level() == ((SignalLevel) captured));
            case 10:
                // The argument is only checked for null; the result comes from the captured source
                // alone.
                Checks.checkParameter("it", obj);
                return ((ValueSource) captured).get();
            case 12:
                DataCorruptedException exception = (DataCorruptedException) obj;
                Checks.checkParameter("ex", exception);
                // Logs the corruption and returns a replacement built from what the generator
                // produces when called with null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new ExpandClickListener(((ExpandComponent) captured).generator.generate(null), null, null);
            default:
                // The argument is an index into the descriptor; for index 2 the result is
                // names[2], a colon and a space, then the name of elementAt(2). An index past the
                // names array throws ArrayIndexOutOfBoundsException.
                int iIntValue = (Integer) obj;
                Descriptor descriptor = (Descriptor) captured;
                return descriptor.names[iIntValue] + ": " + descriptor.elementAt(iIntValue).name();
        }
    }
}
