package graph;

import com.jjoe64.graphview.GraphView;

import sample.Sample;

/**
 * A listener of published scans; graphs also give the view they draw in.
 */
public interface Graph {
    void update(Sample sample);

    /**
     * May return null; GraphGroup does, because it holds several views.
     */
    GraphView getGraphView();
}
