package app.components;

import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.LineGraphSeries;

import app.ui.SeriesRenderer;

/**
 * Line options of the analyzer's graph series; target is the colour pool.
 */
public final class SeriesOptions {
    public final Object target = new GraphColors();

    public static void applyPriority(BaseSeries series, boolean z) {
        // The priority is 10 when z is set and 5 otherwise. For SeriesRenderer, boldTitle also records z.
        int i = z ? 10 : 5;
        if (series instanceof LineGraphSeries) {
            ((LineGraphSeries) series).setThickness(i);
            return;
        }
        if (series instanceof SeriesRenderer) {
            SeriesRenderer renderer = (SeriesRenderer) series;
            renderer.style.strokeWidth = i;
            renderer.boldTitle = z;
        }
    }

    public static void applyFlag(BaseSeries series, boolean z) {
        if (series instanceof LineGraphSeries) {
            ((LineGraphSeries) series).setDrawBackground(z);
            return;
        }
        if (series instanceof SeriesRenderer) {
            ((SeriesRenderer) series).style.fillArea = z;
        }
    }

}
