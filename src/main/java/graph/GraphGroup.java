/*
 * Sends each sample to its member graphs in list order and gathers their views for the caller to
 * lay out. The group has no view of its own.
 */
package graph;

import com.jjoe64.graphview.GraphView;

import sample.Sample;

import java.util.ArrayList;
import java.util.List;

/**
 * Several graphs updated together, one per band.
 */
public class GraphGroup implements Graph {
    public final ArrayList graphs;

    public GraphGroup(List graphs) {
        // The list is copied, so later changes to the caller's list do not change the group; each
        // element must be a Graph or the casts below throw.
        this.graphs = new ArrayList(graphs);
    }

    public List getCharts() {
        ArrayList charts = new ArrayList();
        for (Object graph : graphs) {
            // One view per member, in the same order as graphs.
            charts.add(((Graph) graph).getGraphView());
        }
        return charts;
    }

    @Override
    public void update(Sample sample) {
        for (Object graph : graphs) {
            ((Graph) graph).update(sample);
        }
    }

    @Override
    public GraphView getGraphView() {
        // The group has no single view; callers take the member views from getCharts.
        return null;
    }
}
