package app.components;

import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.LineGraphSeries;

import app.ui.SeriesRenderer;

/**
 * Line options of the analyzer's graph series; target is the colour pool.
 */
public final class SeriesOptions {
    /**
     * Each SeriesOptions has its own pool, so every wrapper colours its series on its own.
     */
    public final Object target = new GraphColors();

    public static void applyHighlight(BaseSeries series, boolean connected) {
        // The line is 10 thick when connected and 5 otherwise; for SeriesRenderer, boldTitle records it too.
        int thickness = connected ? 10 : 5;
        // Series of any other type are left unchanged.
        if (series instanceof LineGraphSeries) {
            ((LineGraphSeries) series).setThickness(thickness);
            return;
        }
        if (series instanceof SeriesRenderer) {
            SeriesRenderer renderer = (SeriesRenderer) series;
            renderer.style.strokeWidth = thickness;
            renderer.boldTitle = connected;
        }
    }

    public static void applyFill(BaseSeries series, boolean fill) {
        // This only switches the fill; its colour is set when the series is added.
        if (series instanceof LineGraphSeries) {
            ((LineGraphSeries) series).setDrawBackground(fill);
            return;
        }
        if (series instanceof SeriesRenderer) {
            ((SeriesRenderer) series).style.fillArea = fill;
        }
    }

}
