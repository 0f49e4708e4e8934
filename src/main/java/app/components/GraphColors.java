package app.components;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The colour pool of the analyzer graphs: availableColors are handed out in order and given back
 * when a series goes.
 */
public final class GraphColors {
    private static final int[] PRIMARY = {0xFF2196F3, 0xFFF44336, 0xFF4CAF50, 0xFFFF9800, 0xFF9C27B0, 0xFF00BCD4, 0xFF795548, 0xFFE91E63};
    /**
     * Starts empty; GraphViewWrapper refills it from colors() when it runs dry.
     */
    public final ArrayDeque availableColors = new ArrayDeque();

    public List colors() {
        List colors = new ArrayList();
        for (int color : PRIMARY) {
            // The fill is the line colour at a quarter opacity.
            colors.add(new SeriesColors(color, color & 0x00FFFFFF | 0x40000000));
        }
        return colors;
    }
}
