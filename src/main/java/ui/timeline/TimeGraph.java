/*
 * Keeps one line series per network on a band and adds one point for each published scan, with the
 * scan number as x and the signal level as y. Each update passes on only the networks whose
 * frequency lies in the band, then hands the set it saw to the wrapper so the other series can be
 * pruned.
 */
package ui.timeline;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import app.band.WifiBand;
import app.components.GraphLegend;
import app.components.GraphViewWrapper;
import app.scan.ItemKey;
import app.settings.ThemeMode;

import graph.Graph;

import sample.Sample;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Signal strength over the scans of one band: one line per network.
 */
public final class TimeGraph implements Graph {
    /**
     * Also sets the right end of the x range and the point limit passed for each series.
     */
    public static final int MAX_SCANS = 30;
    public final WifiBand band;
    public final GraphView graphView;
    public final GraphViewWrapper wrapper;

    public TimeGraph(WifiBand band) {
        this.band = band;
        this.graphView = GraphViewWrapper.newSignalGraph(band.label, 0, MAX_SCANS);
        this.wrapper = new GraphViewWrapper(graphView, GraphLegend.SHOW, ThemeMode.LIGHT);
        wrapper.applyLegend(GraphLegend.SHOW);
    }

    @Override
    public void update(Sample sample) {
        // LinkedHashSet keeps scan order and drops a key that repeats within one sample.
        Set<ItemKey> seen = new LinkedHashSet<>();
        for (Object item : sample.networks) {
            ItemKey key = (ItemKey) item;
            if (band.contains(key.signal.frequency)) {
                seen.add(key);
                wrapper.addSeries(key, new LineGraphSeries<DataPoint>(), false);
                wrapper.appendData(key, new DataPoint(sample.index, key.signal.rssi), MAX_SCANS, false);
            }
        }
        wrapper.removeSeriesExcept(seen);
    }

    @Override
    public GraphView getGraphView() {
        return graphView;
    }
}
