/*
 * Line width, fill switch and fill colour that SeriesRenderer reads on every draw.
 */
package app.ui;

public final class SeriesStyle {

    public int strokeWidth;
    public boolean fillArea;
    public int fillColor;
}
