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
   public final Object first;
   public Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /** A graph titled for its band, over the given x range and the signal range -100..-20 dBm on y. */
   public static GraphView newSignalGraph(String title, double minX, double maxX) {
      GraphView graphView = new GraphView(AppContainer.INSTANCE.activity);
      graphView.setTitle(title);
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
      SeriesOptions repository = new SeriesOptions();
      legend.getClass();
      this.first = graph;
      this.second = legend;
      this.third = theme;
      this.fourth = registry;
      this.fifth = repository;
   }

   public void addSeries(ItemKey key, BaseSeries series, boolean flag) {
      // A key that is already registered is ignored, so the series keeps its first color.
      if (this.containsSeries(key)) {
         return;
      }

      Map registry = (Map) this.fourth;
      registry.put(key, series);
      series.setTitle(key.network.ssid + " " + key.signal.channel());
      boolean enabled = key.connected;
      SeriesOptions repository = (SeriesOptions) this.fifth;
      SeriesOptions.applyPriority(series, enabled);
      GraphColors palette = (GraphColors) repository.target;
      ArrayDeque availableColors = (ArrayDeque) palette.availableColors;
      // refill the color pool once every color has been handed out
      if (availableColors.isEmpty()) {
         availableColors.addAll(palette.colors());
      }

      SeriesColors colors = (SeriesColors) availableColors.removeFirst();
      series.setColor((int) colors.primary);
      long secondary = colors.secondary;
      if (series instanceof LineGraphSeries) {
         ((LineGraphSeries) series).setBackgroundColor((int) secondary);
      } else if (series instanceof SeriesRenderer) {
         ((SeriesRenderer) series).style.fillColor = (int) secondary;
      }

      SeriesOptions.applyFlag(series, flag);
      GraphView graph = (GraphView) this.first;
      // The graph is held weakly, so the series does not keep it reachable.
      graph.addSeries(series);
   }

   public void appendData(ItemKey key, DataPoint point, int maxPoints, boolean flag) {
      // Points for keys that are not registered are silently dropped.
      if (this.containsSeries(key)) {
         Object found = ((Map) this.fourth).get(key);
         BaseSeries series = (BaseSeries) found;
         // The series keeps up to maxPoints + 1 points and drops the oldest beyond that. For
         // example, maxPoints 100 keeps 101 points.
         int limit = maxPoints + 1;
         // GraphView's appendData checks the x order, drops the oldest point beyond the limit
         // and scrolls the visible window so that it ends at the newest value.
         series.appendData(point, true, limit);

         boolean enabled = key.connected;
         SeriesOptions.applyPriority(series, enabled);
         SeriesOptions.applyFlag(series, flag);
      }
   }

   public List keysExcept(Set excluded) {
      Map registry = (Map) this.fourth;
      Iterable keys = registry.keySet();
      Collection collection;
      // Keys keep the map's iteration order, with or without exclusions.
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
      Map registry = (Map) this.fourth;
      ArrayList present = new ArrayList<>();

      // Keys are collected first and removed in a separate loop, so the map is not changed while
      // its keys are being walked.
      for (Object key : keys) {
         if (registry.containsKey((ItemKey) key)) {
            present.add(key);
         }
      }

      ArrayList removed = new ArrayList<>();
      for (ItemKey key : (ArrayList<ItemKey>) present) {
         BaseSeries series = (BaseSeries) registry.remove(key);
         if (series != null) {
            removed.add(series);
         }
      }

      for (BaseSeries series : (ArrayList<BaseSeries>) removed) {
         SeriesOptions repository = (SeriesOptions) this.fifth;
         long color = series.getColor();
         GraphColors palette = (GraphColors) repository.target;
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
            // The color goes back to the front, so the next added series reuses it. It is never
            // pooled twice.
            if (!availableColors.contains(colors)) {
               availableColors.addFirst(colors);
            }
         }

         GraphView graph = (GraphView) this.first;
         graph.removeSeries(series);
      }
   }

   public boolean containsSeries(ItemKey key) {
      Map registry = (Map) this.fourth;
      return registry.containsKey(key);
   }

   public void applyLegend(GraphLegend legend) {
      legend.getClass();
      GraphLegend current = (GraphLegend) this.second;
      GraphView graph = (GraphView) this.first;
      // The renderer is replaced only when a different legend object is passed. Styling below runs
      // on every call.
      if (current != legend) {
         graph.setLegendRenderer(new LegendRenderer(graph));
         this.second = legend;
      }

      LegendRenderer legendRenderer = graph.getLegendRenderer();
      legendRenderer.resetStyles();
      legendRenderer.setTextSize(graph.getTitleTextSize());
      // -1 is opaque white (0xFFFFFFFF) for the dark theme, and -16777216 is opaque black
      // (0xFF000000) for the others.
      legendRenderer.setTextColor(ThemeMode.DARK == (ThemeMode) this.third ? -1 : -16777216);
      // The legend's configurer runs last, so it can override the defaults set above.
      legend.configure(legendRenderer);
   }

   public BaseSeries seriesOf(ItemKey key) {
      return (BaseSeries) ((Map) this.fourth).get(key);
   }
}
