/*
 * Keeps one TimeGraph per WifiBand value, built in WifiBand.values() order, and passes each scan
 * sample to every graph in turn. It then hands the sample's network list to the NetworkListUpdater
 * callback.
 */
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

public final class TimeGraphGroup extends GraphGroup {
    private static ArrayList createItems() {
        List bands = Arrays.asList(WifiBand.values());
        // Presized to the band count, since exactly one graph is added per band.
        ArrayList timeGraphs = new ArrayList(bands.size());
        Iterator it = bands.iterator();
        while (it.hasNext()) {
            WifiBand band = (WifiBand) it.next();
            timeGraphs.add(new TimeGraph(band));
        }
        return timeGraphs;
    }

    public final NetworkListUpdater callback;

    public TimeGraphGroup(NetworkListUpdater listUpdater) {
        super(createItems());
        this.callback = listUpdater;
    }

    @Override // GraphGroup, Graph
    public final void update(Sample sample) {
        Iterator it = graphs.iterator();
        while (it.hasNext()) {
            ((Graph) it.next()).update(sample);
        }
        // The network list is dispatched only after all graphs have taken the sample.
        callback.dispatch(sample.networks);
    }
}
