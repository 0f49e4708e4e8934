/*
 * Keeps a GraphView and a LinkedHashMap from each ItemKey to its series, so a key has at most one
 * series and keys keep insertion order. addSeries registers a series, titles it, takes a colour
 * from the pool in SeriesOptions.target and adds it to the graph; appendData feeds a series
 * already registered; removeSeriesExcept drops the series whose keys are outside a given set and
 * gives their colours back. The fields are typed Object and cast at each use, so they must keep
 * the types the constructor stores.
 */
package app.components;


import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LegendRenderer;
import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

import app.core.AppContainer;
import app.scan.ItemKey;
import app.settings.ThemeMode;
import app.ui.SeriesRenderer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Wi-Fi analyzer's GraphView wrapper: one series per network, coloured from a shared pool.
 */
public final class GraphViewWrapper {
   public final Object graph;
   /**
    * The GraphLegend last applied; applyLegend compares against it to decide whether a new
    * LegendRenderer is needed.
    */
   public Object legend;
   public final Object theme;
   /**
    * Maps ItemKey to BaseSeries and is the single record of which series are on the graph.
    */
   public final Object seriesMap;
   public final Object options;

   /** A graph titled for its band, over the given x range and the signal range -100..-20 dBm on y. */
   public static GraphView newSignalGraph(String title, double minX, double maxX) {
      // The graph is created on the activity held by AppContainer.INSTANCE.
      GraphView graphView = new GraphView(AppContainer.INSTANCE.activity);
      graphView.setTitle(title);
      // Manual bounds keep the viewport on the given ranges instead of fitting it to the data.
      graphView.getViewport().setXAxisBoundsManual(true);
      graphView.getViewport().setMinX(minX);
      graphView.getViewport().setMaxX(maxX);
      graphView.getViewport().setYAxisBoundsManual(true);
      graphView.getViewport().setMinY(-100);
      graphView.getViewport().setMaxY(-20);
      return graphView;
   }

   public GraphViewWrapper(GraphView graph, GraphLegend legend, ThemeMode theme) {
      LinkedHashMap registry = new LinkedHashMap();
      SeriesOptions options = new SeriesOptions();
      // Throws NullPointerException on a null legend, so one must be given.
      legend.getClass();
      this.graph = graph;
      this.legend = legend;
      this.theme = theme;
      this.seriesMap = registry;
      this.options = options;
   }

   public void addSeries(ItemKey key, BaseSeries series, boolean fill) {
      // A key already present is ignored, so the first series and colour for that key stay.
      if (this.containsSeries(key)) {
         return;
      }

      Map registry = (Map) this.seriesMap;
      registry.put(key, series);
      // For example, a network named Home whose channel() gives 6 is titled "Home 6".
      series.setTitle(key.network.ssid + " " + key.signal.channel());
      boolean enabled = key.connected;
      SeriesOptions options = (SeriesOptions) this.options;
      SeriesOptions.applyHighlight(series, enabled);
      GraphColors palette = (GraphColors) options.target;
      ArrayDeque availableColors = (ArrayDeque) palette.availableColors;
      // refill the color pool once every color has been handed out
      if (availableColors.isEmpty()) {
         availableColors.addAll(palette.colors());
      }

      // Takes the front colour; removeSeriesExcept puts freed colours at the front, so those are
      // reused first.
      SeriesColors colors = (SeriesColors) availableColors.removeFirst();
      series.setColor((int) colors.primary);
      // Colours come from int values widened to long, so the int casts give back the same ARGB
      // bits, and the later match against getColor works on both signs.
      long secondary = colors.secondary;
      // A series of any other type gets the line colour but no fill colour.
      if (series instanceof LineGraphSeries) {
         ((LineGraphSeries) series).setBackgroundColor((int) secondary);
      } else if (series instanceof SeriesRenderer) {
         ((SeriesRenderer) series).style.fillColor = (int) secondary;
      }

      SeriesOptions.applyFill(series, fill);
      GraphView graph = (GraphView) this.graph;
      graph.addSeries(series);
   }

   public void appendData(ItemKey key, DataPoint point, int maxPoints, boolean fill) {
      // A key with no series is skipped without error, so addSeries must come first.
      if (this.containsSeries(key)) {
         Object found = ((Map) this.seriesMap).get(key);
         BaseSeries series = (BaseSeries) found;
         // For maxPoints 10 the series keeps at most 11 points.
         int limit = maxPoints + 1;
         // GraphView's appendData checks the x order, drops the oldest point beyond the limit
         // and scrolls the visible window so that it ends at the newest value.
         series.appendData(point, true, limit);

         // Highlight and fill are set again on every append, so a change in connected state or
         // fill shows with the next point.
         boolean enabled = key.connected;
         SeriesOptions.applyHighlight(series, enabled);
         SeriesOptions.applyFill(series, fill);
      }
   }

   /**
    * Keys come back in insertion order; an empty set copies them all, otherwise keys A, B, C with
    * {B} excluded give [A, C].
    */
   public List keysExcept(Set excluded) {
      Map registry = (Map) this.seriesMap;
      Iterable keys = registry.keySet();
      Collection collection;
      if (excluded.isEmpty()) {
         collection = new ArrayList<>((Collection) keys);
      } else {
         collection = new LinkedHashSet<>();
         for (Object key : keys) {
            if (!excluded.contains(key)) {
               collection.add(key);
            }
         }
      }

      return new ArrayList<>(collection);
   }

   public void removeSeriesExcept(Set excluded) {
      Iterable keys = this.keysExcept(excluded);
      Map registry = (Map) this.seriesMap;
      ArrayList present = new ArrayList<>();

      for (Object key : keys) {
         if (registry.containsKey((ItemKey) key)) {
            present.add(key);
         }
      }

      // The keys are a copied list, so removing entries from the map inside this loop does not
      // disturb the iteration.
      ArrayList removed = new ArrayList<>();
      for (ItemKey key : (ArrayList<ItemKey>) present) {
         BaseSeries series = (BaseSeries) registry.remove(key);
         if (series != null) {
            removed.add(series);
         }
      }

      for (BaseSeries series : (ArrayList<BaseSeries>) removed) {
         SeriesOptions options = (SeriesOptions) this.options;
         long color = series.getColor();
         GraphColors palette = (GraphColors) options.target;
         // The colour is matched by primary in a fresh palette list; a series whose colour is not
         // in the palette gives nothing back to the pool.
         Iterator colorIterator = palette.colors().iterator();
         Object match;
         do {
            if (!colorIterator.hasNext()) {
               match = null;
               break;
            }
            match = colorIterator.next();
         } while (color != ((SeriesColors) match).primary);

         SeriesColors colors = (SeriesColors) match;
         // return the series color to the front of the pool
         if (colors != null) {
            ArrayDeque availableColors = (ArrayDeque) palette.availableColors;
            if (!availableColors.contains(colors)) {
               availableColors.addFirst(colors);
            }
         }

         GraphView graph = (GraphView) this.graph;
         graph.removeSeries(series);
      }
   }

   public boolean containsSeries(ItemKey key) {
      Map registry = (Map) this.seriesMap;
      return registry.containsKey(key);
   }

   public void applyLegend(GraphLegend legend) {
      legend.getClass();
      GraphLegend current = (GraphLegend) this.legend;
      GraphView graph = (GraphView) this.graph;
      // A new LegendRenderer is built only when the legend kind changes; otherwise the current one
      // is restyled.
      if (current != legend) {
         graph.setLegendRenderer(new LegendRenderer(graph));
         this.legend = legend;
      }

      LegendRenderer legendRenderer = graph.getLegendRenderer();
      legendRenderer.resetStyles();
      legendRenderer.setTextSize(graph.getTitleTextSize());
      // White (-1) text on the dark theme, black (-16777216, opaque black in ARGB) otherwise.
      legendRenderer.setTextColor(ThemeMode.DARK == (ThemeMode) this.theme ? -1 : -16777216);
      legend.configure(legendRenderer);
   }

   /**
    * Gives null for a key that has no series.
    */
   public BaseSeries seriesOf(ItemKey key) {
      return (BaseSeries) ((Map) this.seriesMap).get(key);
   }
}
