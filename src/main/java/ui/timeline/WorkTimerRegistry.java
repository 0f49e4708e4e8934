/*
 * Stores WorkToken objects keyed by WorkSpecKey. getOrCreate returns the stored token or creates
 * and stores one, and remove drops one key. removeAllForWorkSpec drops every entry whose key
 * carries a given workSpecId and returns their tokens.
 */
package ui.timeline;

import collections.AccountAccessor;

import intrinsics.Intrinsics;

import token.WorkToken;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import spec.WorkSpecKey;

public final class WorkTimerRegistry {
    public final LinkedHashMap entries;

    /**
     * Mode 2 makes an access-ordered map, so each get or put moves that key to the end; 1 and any
     * other value keep insertion order.
     */
    public WorkTimerRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new LinkedHashMap();
                return;
            case 2:
                this.entries = new LinkedHashMap(0, 0.75f, true);
                return;
            default:
                this.entries = new LinkedHashMap();
                return;
        }
    }

    public WorkToken getOrCreate(WorkSpecKey id) {
        LinkedHashMap linkedHashMap = this.entries;
        Object obj = linkedHashMap.get(id);
        if (obj == null) {
            obj = new WorkToken(id);
            linkedHashMap.put(id, obj);
        }
        return (WorkToken) obj;
    }

    public WorkToken remove(WorkSpecKey id) {
        Intrinsics.e("", id);
        return (WorkToken) this.entries.remove(id);
    }

    public List removeAllForWorkSpec(String workSpecId) {
        Intrinsics.e("workSpecId", workSpecId);
        LinkedHashMap linkedHashMap = this.entries;
        // Matches are gathered first and removed in a second pass, because removing from the map
        // while iterating its entrySet would throw ConcurrentModificationException.
        LinkedHashMap matching = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (Intrinsics.areEqual(((WorkSpecKey) entry.getKey()).workSpecId, workSpecId)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it = matching.keySet().iterator();
        while (it.hasNext()) {
            linkedHashMap.remove((WorkSpecKey) it.next());
        }
        return AccountAccessor.toList(matching.values());
    }
}
