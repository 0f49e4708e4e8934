package app.components;

import com.jjoe64.graphview.LegendRenderer;

/**
 * Whether a graph shows its legend (the series titles).
 */
public enum GraphLegend {
    HIDE,
    SHOW;

    public void configure(LegendRenderer legendRenderer) {
        // Only SHOW makes the legend visible; both align it at the top.
        legendRenderer.setVisible(this == SHOW);
        legendRenderer.setAlign(LegendRenderer.LegendAlign.TOP);
    }
}
