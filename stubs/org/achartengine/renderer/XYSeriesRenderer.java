// Stand-in for AChartEngine's XYSeriesRenderer: line colour, width and the fills below the line.
package org.achartengine.renderer;

import java.util.ArrayList;

public class XYSeriesRenderer {
    private int color;
    private float lineWidth = 1f;
    private boolean fillPoints;
    private final ArrayList<FillOutsideLine> fills = new ArrayList<>();

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setFillPoints(boolean fillPoints) {
        this.fillPoints = fillPoints;
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
        fills.add(fill);
    }

    public FillOutsideLine[] getFillOutsideLine() {
        return fills.toArray(new FillOutsideLine[0]);
    }

    /** A colour that fills the area between the line and the chart's bottom. */
    public static class FillOutsideLine {
        /**
         * Only BOUNDS_ALL here; AChartEngine also has BELOW, ABOVE and more.
         */
        public enum Type { BOUNDS_ALL }

        private final Type type;
        private int color;

        public FillOutsideLine(Type type) {
            this.type = type;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }
}
