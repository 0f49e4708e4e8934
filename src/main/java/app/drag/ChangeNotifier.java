package app.drag;

import plot.SeriesChart;

import tools.ChartTool;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds scale settings of the chart and a list of listeners.
 */
public final class ChangeNotifier extends ChartTool {

    public final ArrayList listeners = new ArrayList();
    /**
     * Fixed at construction, unlike scale, which stays writable.
     */
    public final boolean updateScaleGrid;
    public float scale;

    public ChangeNotifier(SeriesChart B, boolean updateScaleGrid, float scale) {
        super(B);
        this.updateScaleGrid = updateScaleGrid;
        this.scale = scale;
    }

    /**
     * Holds this instance's lock; an empty list returns at once, otherwise the first listener
     * decides the exception.
     */
    public final synchronized void notifyListeners() {

        Iterator iterator = this.listeners.iterator();

        if (!iterator.hasNext()) {
            return;
        }
        // any registered listener fails: a null one with NullPointerException, others with ClassCastException
        if (iterator.next() == null) {
            throw null;
        }
        throw new ClassCastException();

    }

}
