/*
 * Pans a chart by shifting each series' visible x and y limits by the mouse movement, measured in
 * value coordinates. translatePoints reads the limits from the tool's ChartConfig and converts the
 * current and previous mouse positions through the chart. It swaps the axes for orientation 2,
 * then writes the shifted limits back through the config setters for each axis whose panning is
 * enabled. After all series are moved, it walks the listener list under the handler's own lock.
 */
package app.drag;

import config.ChartConfig;

import plot.AbstractSeriesChart;
import plot.SeriesChart;

import tools.ChartTool;

import util.StringFormatUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles drag events for the chart.
 */
public final class DragHandler extends ChartTool {

    /**
     * Read under this handler's monitor at the end of translatePoints.
     */
    public final ArrayList listeners = new ArrayList();

    public DragHandler(SeriesChart B) {
        super(B);
    }

    /**
     * Translates the chart by moving the visible range of each series.
     */
    public final void translatePoints(float mouseX, float mouseY, float previousX, float previousY) {
        SeriesChart B = (SeriesChart) this.chart;
        // Rejects charts that StringFormatUtil.isSupportedChart does not accept, before any config
        // is read.
        if (!StringFormatUtil.isSupportedChart(B)) {
            throw new ClassCastException();
        }
        int seriesCount = ((ChartConfig) this.config).seriesCount;
        AbstractSeriesChart baseChart = (SeriesChart) this.chart;
        for (int series = 0; series < seriesCount; series++) {
            ChartConfig viewData = (ChartConfig) this.config;

            // Snapshot of the limits in the order minX, maxX, minY, maxY; the indexes 0 to 3 used
            // below rely on this order.
            double points[] = {viewData.minX[series], viewData.maxX[series], viewData.minY[series],
                    viewData.maxY[series]};
            double[] seriesRange = (double[]) baseChart.seriesRanges.get(series);
            checkRange(points, series);
            double[] currentMousePosition = baseChart.toValuePoint
                    (mouseX, mouseY, series);
            double[] previousMousePosition = baseChart.toValuePoint
                    (previousX, previousY, series);
            double deltaX = currentMousePosition[0]
                    - previousMousePosition[0];
            double deltaY = currentMousePosition[1]
                    - previousMousePosition[1];
            // Ratio of x span to y span: x 0..10 and y 0..5 give 2. It is used only to rescale the
            // deltas when the axes swap.
            double mxy = Math.abs(
                    (points[1] - points[0])) /
                    Math.abs((points[3] - points[2]));
            ChartConfig vD2 = (ChartConfig) this.config;
            // orientation 2 swaps the axes
            if (vD2 != null && vD2.orientation == 2) {
                // temp keeps the old deltaX before it is overwritten; with mxy 2, deltaX 4 and
                // deltaY 1 become deltaX -2 and deltaY 2.
                double temp = deltaX / mxy;
                deltaX = -deltaY * mxy;
                deltaY = temp;
            }
            if (vD2.panXEnabled) {
                double pointX1 = points[0];
                double y1 = points[1];
                // Both ends move by the same delta, so the span is kept: 0..10 with deltaX 3
                // becomes 3..13.
                pointX1 += deltaX;
                y1 += deltaX;
                vD2.setMinX(pointX1, series);
                vD2.setMaxX(y1, series);

            }
            ChartConfig vD3 = (ChartConfig) this.config;
            if (vD3.panYEnabled) {
                double pointX2 = points[2];
                double y1 = points[3];
                pointX2 += deltaY;
                y1 += deltaY;
                vD3.setMinY(pointX2, series);
                vD3.setMaxY(y1, series);
            }

        }

        synchronized (this) {
            Iterator iterator = this.listeners.iterator();
            // any registered listener fails: a null one with NullPointerException, others with ClassCastException
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }
}
