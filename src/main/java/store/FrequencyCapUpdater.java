/*
 * Files a date under a preference set key while keeping a running count of recorded dates and the
 * last date seen, all in the prefs passed to invoke. A repeat of the last date may move it to the
 * set key; a new date is added, counted and becomes the last date.
 */
package store;

import func.UnaryFunction;

import prefs.MutablePrefs;
import prefs.PrefKey;

import util.DebugLog;

import java.util.Collection;
import java.util.HashSet;

public final class FrequencyCapUpdater implements UnaryFunction {
    public final DailyCapStore store;
    public final String name;
    public final String value;
    public final PrefKey key;

    public FrequencyCapUpdater(DailyCapStore dailyCapStore, String str, String str2, PrefKey prefKey) {
        this.store = dailyCapStore;
        this.name = str;
        this.value = str2;
        this.key = prefKey;
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        DailyCapStore dailyCapStore = this.store;
        String str = this.name;
        String str2 = this.value;
        PrefKey setKey = this.key;
        MutablePrefs prefs = (MutablePrefs) obj;
        dailyCapStore.getClass();
        PrefKey lastDateKey = DailyCapStore.LAST_DATE_KEY;
        // Same date as last time: nothing is counted, and the date moves only when another key
        // holds it.
        if (((String) DebugLog.getOrDefault(prefs, lastDateKey, "")).equals(str)) {
            PrefKey storedKey = dailyCapStore.keyForDate(prefs, str);
            // A null key, or a key already named value, leaves prefs unchanged.
            if (storedKey != null && !storedKey.name.equals(str2)) {
                synchronized (dailyCapStore) {
                    dailyCapStore.removeDate(prefs, str);
                    HashSet hashSet = new HashSet<>((Collection) DebugLog.getOrDefault(prefs, setKey, new HashSet<>()));
                    hashSet.add(str);
                    prefs.put(setKey, hashSet);
                }
            }
        } else {
            PrefKey countKey = DailyCapStore.COUNT_KEY;
            long jLongValue = (Long) DebugLog.getOrDefault(prefs, countKey, 0L);
            // A new date adds one to the count; a stored count of 5 becomes 6.
            long j2 = jLongValue + 1;
            // at the limit, old entries are trimmed first
            if (j2 == 30) {
                // With 29 stored, j2 is 30, so trimOldest runs and the count it returns replaces
                // the old one before one is added.
                jLongValue = dailyCapStore.trimOldest(prefs);
            }
            // The set is copied before adding, so the stored set is replaced rather than changed
            // in place.
            HashSet hashSet2 = new HashSet<>((Collection) DebugLog.getOrDefault(prefs, setKey, new HashSet<>()));
            hashSet2.add(str);
            prefs.put(setKey, hashSet2);
            prefs.put(countKey, Long.valueOf(jLongValue + 1));
            prefs.put(lastDateKey, str);
        }
        return null;
    }
}
