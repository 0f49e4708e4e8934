package ui.timeline;

import app.adapter.NetworkListUpdater;
import app.band.WifiBand;

import graph.Graph;
import graph.GraphGroup;

import sample.Sample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TimelineEventAdapter extends GraphGroup {
    private static ArrayList createItems() {
        List items = Arrays.asList(WifiBand.values());
        ArrayList arrayList = new ArrayList(items.size());
        Iterator it = items.iterator();
        while (it.hasNext()) {
            WifiBand item = (WifiBand) it.next();
            arrayList.add(new TimeGraph(item));
        }
        return arrayList;
    }

    public final NetworkListUpdater callback;

    public TimelineEventAdapter(NetworkListUpdater flagCallback) {
        super(createItems());
        this.callback = flagCallback;
    }

    @Override // GraphGroup, Graph
    public final void update(Sample transportItem) {
        Iterator it = ((ArrayList) graphs).iterator();
        while (it.hasNext()) {
            ((Graph) it.next()).update(transportItem);
        }
        Object event = transportItem.value;
        callback.dispatch(event);
    }
}
