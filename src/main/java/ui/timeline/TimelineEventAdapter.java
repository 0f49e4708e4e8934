package ui.timeline;

import collections.CollectionUtils;
import collections.ElementIterator;

import store.ActionDispatcher;

import enums.EnumEntryList;

import graph.Graph;
import graph.GraphGroup;

import intrinsics.Intrinsics;

import model.GraphType;

import sample.Sample;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimelineEventAdapter extends GraphGroup {
    private static ArrayList createItems() {
        EnumEntryList items = GraphType.ENTRIES;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
        ElementIterator it = new ElementIterator(items);
        while (it.hasNext()) {
            GraphType item = (GraphType) it.next();
            arrayList.add(new TimeGraph(item));
        }
        return arrayList;
    }

    public final ActionDispatcher callback;

    public TimelineEventAdapter(ActionDispatcher flagCallback) {
        super(createItems());
        this.callback = flagCallback;
    }

    @Override // GraphGroup, Graph
    public final void update(Sample transportItem) {
        Intrinsics.e("", transportItem);
        Iterator it = ((ArrayList) graphs).iterator();
        while (it.hasNext()) {
            ((Graph) it.next()).update(transportItem);
        }
        Object event = transportItem.value;
        callback.dispatch(event);
    }
}
