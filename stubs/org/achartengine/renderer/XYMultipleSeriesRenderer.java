// Stand-in for AChartEngine's XYMultipleSeriesRenderer: the chart's colours, grid/axes flags and series renderers.
package org.achartengine.renderer;

import java.util.ArrayList;

public class XYMultipleSeriesRenderer {
    private int xLabels = 5, yLabels = 5, axesColor, gridColor, backgroundColor;
    private boolean showGrid, showAxes = true;
    private final ArrayList<XYSeriesRenderer> renderers = new ArrayList<>();

    /**
     * Both label counts are stored, but this stub has no getters for them, unlike AChartEngine,
     * whose getXLabels and getYLabels return them.
     */
    public void setXLabels(int xLabels) {
        this.xLabels = xLabels;
    }

    public void setYLabels(int yLabels) {
        this.yLabels = yLabels;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    public int getAxesColor() {
        return axesColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setShowAxes(boolean showAxes) {
        this.showAxes = showAxes;
    }

    public boolean isShowAxes() {
        return showAxes;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }
}
