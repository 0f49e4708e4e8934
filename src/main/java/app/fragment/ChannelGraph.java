/*
 * Draws one band's networks on a channel axis. update keeps only networks whose frequency lies in
 * the band and drops the series of networks no longer seen. It then redraws each remaining network
 * as a four-point trapezoid. Series are keyed by ItemKey, which is equal by SSID and BSSID, so a
 * network keeps its series from scan to scan.
 */
package app.fragment;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;

import app.band.WifiBand;
import app.components.GraphLegend;
import app.components.GraphViewWrapper;
import app.scan.ItemKey;
import app.settings.ThemeMode;
import app.ui.SeriesRenderer;

import graph.Graph;

import sample.Sample;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The networks of one band by channel: each network is a titled hump as wide as its channel
 * and as high as its signal.
 */
public final class ChannelGraph implements Graph {
    public final WifiBand band;
    public final GraphView graphView;
    public final GraphViewWrapper wrapper;

    public ChannelGraph(WifiBand band) {
        this.band = band;
        this.graphView = GraphViewWrapper.newSignalGraph(band.label, band == WifiBand.GHZ2 ? -1 : 30, band == WifiBand.GHZ2 ? 16 : 180);
        this.wrapper = new GraphViewWrapper(graphView, GraphLegend.HIDE, ThemeMode.LIGHT);
        wrapper.applyLegend(GraphLegend.HIDE);
    }

    @Override
    public void update(Sample sample) {
        // LinkedHashSet drops duplicate keys and keeps scan order, which is the order in which new
        // series are added.
        Set<ItemKey> seen = new LinkedHashSet<>();
        for (Object item : sample.networks) {
            ItemKey key = (ItemKey) item;
            if (band.contains(key.signal.frequency)) {
                seen.add(key);
            }
        }
        wrapper.removeSeriesExcept(seen);
        for (ItemKey key : seen) {
            int channel = key.signal.channel();
            // The hump sits at -100 dBm two channels either side and at the signal one channel
            // either side. For channel 6 at -60 dBm the points are (4,-100), (5,-60), (7,-60),
            // (8,-100).
            DataPoint[] hump = {new DataPoint(channel - 2, -100), new DataPoint(channel - 1, key.signal.rssi),
                    new DataPoint(channel + 1, key.signal.rssi), new DataPoint(channel + 2, -100)};
            if (wrapper.containsSeries(key)) {
                ((SeriesRenderer) wrapper.seriesOf(key)).resetData(hump);
            } else {
                wrapper.addSeries(key, new SeriesRenderer(hump), true);
            }
        }
    }

    @Override
    public GraphView getGraphView() {
        return graphView;
    }
}
