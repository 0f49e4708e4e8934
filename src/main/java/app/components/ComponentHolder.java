package app.components;

import G5.l_2;
import G5.x_2;

import app.room.multiinstance.MapHolder;

import series.ItemKey;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.play_billing.F0_2;

import d4.m_2;
import d4.o_2;
import d4.p_2;

import g1.K_2;

import g6.A_2;
import g6.H_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import o5.i_2;

import s2.k_2;

import C1.d_2;
import core.AppContainer;
import chart.DataPoint;
import chart.GraphLegend;
import chart.SeriesColors;
import app.ui.SeriesRenderer;
import scan.ScanCallback;
import app.tasks2.LayoutReadyRunnable;
import consent.ConsentErrorFactory;
import app.settings.ThemeMode;
import app.task.wrapper.SpeedHistoryRepository;
import app.work.StateCallback;

/**
 * Each constructor gives the five fields a different meaning. A method casts them for its own
 * layout, so calling it on a holder built by another constructor fails with ClassCastException.
 */
public final class ComponentHolder implements d4.b_2, u2.b_2 {
   public final Object first;
   public Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   public ComponentHolder(ViewGroup root, View firstView, ViewGroup container, View secondView, View thirdView, View fourthView) {
      this.first = firstView;
      this.second = container;
      this.third = secondView;
      this.fourth = thirdView;
      this.fifth = fourthView;
   }

   public ComponentHolder(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue) {
      this.first = firstValue;
      this.second = secondValue;
      this.third = thirdValue;
      this.fourth = fourthValue;
      this.fifth = fifthValue;
   }

   public ComponentHolder(o5.c_2 graph, GraphLegend legend, ThemeMode theme) {
      MapHolder registry = new MapHolder(1);
      SpeedHistoryRepository repository = new SpeedHistoryRepository(13);
      U5.h_2.e("graphLegend", legend);
      this.first = graph;
      this.second = legend;
      this.third = theme;
      this.fourth = registry;
      this.fifth = repository;
   }

   public ComponentHolder(Map initialState) {
      U5.h_2.e("initialState", initialState);
      this.first = x_2.C(initialState);
      this.second = new LinkedHashMap<>();
      this.third = new LinkedHashMap<>();
      this.fourth = new LinkedHashMap<>();
      this.fifth = new StateCallback(3, this);
   }

   public ComponentHolder(Context context, J4.x_2 executor) {
      Context applicationContext = context.getApplicationContext();
      U5.h_2.d("getApplicationContext(...)", applicationContext);
      // The trackers differ only by their last argument (0, 1 or 2).
      m1.a_2 firstTracker = new m1.a_2(applicationContext, executor, 0);
      Context secondContext = context.getApplicationContext();
      U5.h_2.d("getApplicationContext(...)", secondContext);
      m1.a_2 secondTracker = new m1.a_2(secondContext, executor, 1);
      Context thirdContext = context.getApplicationContext();
      U5.h_2.d("getApplicationContext(...)", thirdContext);
      String tag = m1.i_2.a;
      // SDK 24 and above picks m1.h_2, and older versions use m1.j.
      m1.f_2 sdkTracker = Build.VERSION.SDK_INT >= 24 ? new m1.h_2(thirdContext, executor)
            : new m1.j(thirdContext, executor);
      Context fourthContext = context.getApplicationContext();
      U5.h_2.d("getApplicationContext(...)", fourthContext);
      m1.a_2 thirdTracker = new m1.a_2(fourthContext, executor, 2);
      this.first = context;
      this.second = firstTracker;
      this.third = secondTracker;
      this.fourth = sdkTracker;
      this.fifth = thirdTracker;
   }

   public ComponentHolder(d4.a_2 component, d4.b_2 delegate) {
      HashSet directInjections = new HashSet<>();
      HashSet providerInjections = new HashSet<>();
      HashSet deferredInjections = new HashSet<>();
      HashSet setInjections = new HashSet<>();
      HashSet setProviderInjections = new HashSet<>();
      // With c == 0 the dependency is direct. With c == 2 it is deferred, and any other c means
      // provider. Separately, b == 2 marks the set form.
      for (d4.g_2 dependency : (Set<d4.g_2>) component.c) {
         int injection = dependency.c;
         boolean direct = injection == 0;
         int kind = dependency.b;
         o_2 qualified = dependency.a;
         if (direct) {
            if (kind == 2) {
               setInjections.add(qualified);
            } else {
               directInjections.add(qualified);
            }
         } else if (injection == 2) {
            deferredInjections.add(qualified);
         } else if (kind == 2) {
            setProviderInjections.add(qualified);
         } else {
            providerInjections.add(qualified);
         }
      }

      // When component.g is non-empty, A4.b_2 becomes an allowed direct request even if it was not
      // declared.
      if (!component.g.isEmpty()) {
         directInjections.add(o_2.a(A4.b_2.class));
      }

      this.first = Collections.unmodifiableSet(directInjections);
      this.second = Collections.unmodifiableSet(providerInjections);
      this.third = Collections.unmodifiableSet(deferredInjections);
      this.fourth = Collections.unmodifiableSet(setInjections);
      Collections.unmodifiableSet(setProviderInjections);
      this.fifth = delegate;
   }

   public ComponentHolder(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      this.fourth = new ArrayDeque<>();
      this.first = preferences;
      // Queue items are stored under this key, joined with this separator.
      this.second = "topic_operation_queue";
      this.third = ",";
      this.fifth = executor;
   }

   /**
    * The MD5 of the package name is folded to an int, so the same package always gives the same
    * value.
    */
   public static int packageNameHash() {
      try {
         MessageDigest digest = MessageDigest.getInstance("MD5");
         String packageName = AppContainer.INSTANCE.context().getPackageName();
         U5.h_2.d("getPackageName(...)", packageName);
         byte[] bytes = packageName.getBytes(b6.a_2.a);
         U5.h_2.d("getBytes(...)", bytes);
         digest.update(bytes);
         byte[] hash = digest.digest();
         U5.h_2.d("digest(...)", hash);
         return Arrays.hashCode(hash);
      } catch (Exception e) {
         // fixed fallback when the digest cannot be computed
         return 1147798476;
      }
   }

   public static ComponentHolder loadQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      ComponentHolder holder = new ComponentHolder(preferences, executor);
      // The deque is the lock for every read and write of the queue.
      synchronized ((ArrayDeque) holder.fourth) {
         ((ArrayDeque) holder.fourth).clear();
         String stored = ((SharedPreferences) holder.first).getString((String) holder.second, "");
         // The queue is only filled when the stored text contains the separator. Otherwise the
         // holder starts empty.
         if (TextUtils.isEmpty(stored) || !stored.contains((String) holder.third)) {
            return holder;
         }

         // With limit -1, trailing empty items are kept, and the loop below drops them. For
         // example, "a,b," gives a queue of a, b.
         String[] items = stored.split((String) holder.third, -1);
         if (items.length == 0) {
            Log.e("FirebaseMessaging",
                  "Corrupted queue. Please check the queue contents and item separator provided");
         }

         for (String item : items) {
            if (!TextUtils.isEmpty(item)) {
               ((ArrayDeque) holder.fourth).add(item);
            }
         }
      }

      return holder;
   }

   public static ComponentHolder inflate(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(2131492960, parent, false);
      // missingId always holds the id being checked, so the exception names the first child that
      // is absent.
      int missingId = 2131296686;
      ViewFlipper flipper = (ViewFlipper) R2.f_2.i(view, 2131296686);
      if (flipper != null) {
         missingId = 2131296687;
         ButtonBarLayout buttonBar = (ButtonBarLayout) R2.f_2.i(view, 2131296687);
         if (buttonBar != null) {
            missingId = 2131296688;
            if ((LinearLayout) R2.f_2.i(view, 2131296688) != null) {
               missingId = 2131296689;
               if ((LinearLayout) R2.f_2.i(view, 2131296689) != null) {
                  missingId = 2131296690;
                  if ((Button) R2.f_2.i(view, 2131296690) != null) {
                     missingId = 2131296691;
                     if ((Button) R2.f_2.i(view, 2131296691) != null) {
                        missingId = 2131296692;
                        if ((Button) R2.f_2.i(view, 2131296692) != null) {
                           missingId = 2131296693;
                           if ((Button) R2.f_2.i(view, 2131296693) != null) {
                              missingId = 2131296694;
                              if ((Button) R2.f_2.i(view, 2131296694) != null) {
                                 missingId = 2131296695;
                                 if ((Button) R2.f_2.i(view, 2131296695) != null) {
                                    missingId = 2131296696;
                                    if ((Button) R2.f_2.i(view, 2131296696) != null) {
                                       missingId = 2131296697;
                                       SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) R2.f_2.i(view, 2131296697);
                                       if (refreshLayout != null) {
                                          missingId = 2131296990;
                                          RecyclerView recyclerView = (RecyclerView) R2.f_2.i(view, 2131296990);
                                          if (recyclerView != null) {
                                             // The linear layouts and buttons are only required to
                                             // exist. They are not kept.
                                             return new ComponentHolder((LinearLayout) view, flipper, buttonBar, refreshLayout, recyclerView);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public Object a(Class type) {
      o_2 qualified = o_2.a(type);
      // Every lookup first checks the declared set for its kind and throws if the type is missing.
      // Only then is it forwarded to the delegate in fifth.
      if (!((Set) this.first).contains(qualified)) {
         String message = "Attempting to request an undeclared dependency " + type + ".";
         throw new F5.b_2(message, 0);
      }

      Object instance = ((d4.b_2) this.fifth).a(type);
      // A request for A4.b_2 always returns a new p_2 rather than the delegate's instance.
      if (!type.equals(A4.b_2.class)) {
         return instance;
      }

      A4.b_2 publisher = (A4.b_2) instance;
      return new p_2();
   }

   @Override
   public D4.b_2 b(o_2 qualified) {
      if (!((Set) this.second).contains(qualified)) {
         throw new F5.b_2("Attempting to request an undeclared dependency Provider<" + qualified + ">.", 0);
      }
      return ((d4.b_2) this.fifth).b(qualified);
   }

   @Override
   public Object c(o_2 qualified) {
      if (!((Set) this.first).contains(qualified)) {
         throw new F5.b_2("Attempting to request an undeclared dependency " + qualified + ".", 0);
      }
      return ((d4.b_2) this.fifth).c(qualified);
   }

   @Override
   public D4.b_2 d(Class type) {
      return this.b(o_2.a(type));
   }

   @Override
   public Set e(o_2 qualified) {
      if (!((Set) this.fourth).contains(qualified)) {
         throw new F5.b_2("Attempting to request an undeclared dependency Set<" + qualified + ">.", 0);
      }
      return ((d4.b_2) this.fifth).e(qualified);
   }

   @Override
   public m_2 f(o_2 qualified) {
      if (!((Set) this.third).contains(qualified)) {
         throw new F5.b_2("Attempting to request an undeclared dependency Deferred<" + qualified + ">.", 0);
      }
      return ((d4.b_2) this.fifth).f(qualified);
   }

   public void addSeries(ItemKey key, p5.b_2 series, boolean flag) {
      // A key that is already registered is ignored, so the series keeps its first color.
      if (this.containsSeries(key)) {
         return;
      }

      MapHolder registry = (MapHolder) this.fourth;
      registry.map.put(key, series);
      series.c = key.source.name + " " + key.type.label();
      series.g = new ConsentErrorFactory(6, this);
      boolean enabled = key.options.visibility.isEnabled();
      SpeedHistoryRepository repository = (SpeedHistoryRepository) this.fifth;
      SpeedHistoryRepository.applyPriority(series, enabled);
      ScanCallback palette = (ScanCallback) repository.target;
      G5.h_2 availableColors = (G5.h_2) palette.availableColors;
      // refill the color pool once every color has been handed out
      if (availableColors.isEmpty()) {
         availableColors.addAll(palette.colors());
      }

      SeriesColors colors = (SeriesColors) availableColors.removeFirst();
      series.d = (int) colors.primary;
      long secondary = colors.secondary;
      if (series instanceof p5.c_2) {
         ((p5.c_2) series).j.c = (int) secondary;
      } else if (series instanceof SeriesRenderer) {
         ((SeriesRenderer) series).style.color = (int) secondary;
      }

      SpeedHistoryRepository.applyFlag(series, flag);
      o5.c_2 graph = (o5.c_2) this.first;
      // The graph is held weakly, so the series does not keep it reachable.
      series.h.add(new WeakReference(graph));
      graph.a0.add(series);
      graph.b(false, false);
   }

   @Override
   public Object get() {
      // Each call pulls fresh values from the five providers and builds a new instance.
      Executor executor = (Executor) ((y5.a_2) this.first).get();
      t2.f_2 backends = (t2.f_2) ((y5.a_2) this.second).get();
      y2.c_2 scheduler = (y2.c_2) ((K_2) this.third).get();
      z2.d_2 store = (z2.d_2) ((y5.a_2) this.fourth).get();
      A2.c_2 guard = (A2.c_2) ((y5.a_2) this.fifth).get();
      return new x2.a_2(executor, backends, scheduler, store, guard);
   }

   public void appendData(ItemKey key, DataPoint point, int maxPoints, boolean flag) {
      // Points for keys that are not registered are silently dropped.
      if (this.containsSeries(key)) {
         Object found = ((MapHolder) this.fourth).map.get(key);
         U5.h_2.b(found);
         p5.b_2 series = (p5.b_2) found;
         // The series keeps up to maxPoints + 1 points and drops the oldest beyond that. For
         // example, maxPoints 100 keeps 101 points.
         int limit = maxPoints + 1;
         series.a(point);
         // The check is strict, so a point with the same x as the last one is accepted. Only a
         // smaller x throws.
         if (!series.a.isEmpty() && point.x < ((DataPoint) F0_2.j(1, series.a)).x) {
            throw new IllegalArgumentException("new x-value must be greater then the last value. x-values has to be ordered in ASC.");
         }

         synchronized (series.a) {
            if (series.a.size() < limit) {
               series.a.add(point);
            } else {
               series.a.remove(0);
               series.a.add(point);
            }

            double y = point.y;
            // A NaN bound is left as it is. Only bounds that already hold a number are widened by
            // the new y.
            if (!Double.isNaN(series.f) && y > series.f) {
               series.f = y;
            }

            if (!Double.isNaN(series.e) && y < series.e) {
               series.e = y;
            }
         }

         series.a.size();
         Iterator iterator = series.h.iterator();

         while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            // Graphs that have been collected leave cleared references behind, and those are
            // skipped.
            if (reference != null && reference.get() != null) {
               o5.m_2 viewport = ((o5.c_2) reference.get()).getViewport();
               // scroll the visible window so that it ends at the newest value
               if (viewport.o) {
                  i_2 current = viewport.e;
                  double width = current.b();
                  i_2 completed = viewport.f;
                  current.b = completed.b;
                  current.a = completed.b - width;
                  viewport.d.b(true, false);
                  continue;
               }

               Log.w("GraphView", "scrollToEnd works only with manual x axis bounds");
            }
         }

         boolean enabled = key.options.visibility.isEnabled();
         SpeedHistoryRepository.applyPriority(series, enabled);
         SpeedHistoryRepository.applyFlag(series, flag);
      }
   }

   public List keysExcept(Set excluded) {
      MapHolder registry = (MapHolder) this.fourth;
      Iterable keys = registry.map.keySet();
      U5.h_2.e("<this>", keys);
      Collection collection;
      // Keys keep the map's iteration order, with or without exclusions.
      if (excluded.isEmpty()) {
         collection = l_2.O(keys);
      } else {
         collection = new LinkedHashSet<>();
         for (Object key : keys) {
            if (!excluded.contains(key)) {
               collection.add(key);
            }
         }
      }

      return l_2.L(collection);
   }

   public m_2 deferredOf(Class type) {
      return this.f(o_2.a(type));
   }

   public String peekFirstTopic() {
      synchronized ((ArrayDeque) this.fourth) {
         // Returns null when the queue is empty.
         return (String) ((ArrayDeque) this.fourth).peek();
      }
   }

   public boolean removeItem(Object item) {
      synchronized ((ArrayDeque) this.fourth) {
         boolean removed = ((ArrayDeque) this.fourth).remove(item);
         // A follow-up task is scheduled only when something was actually removed.
         if (removed) {
            LayoutReadyRunnable task = new LayoutReadyRunnable(4, this);
            ((ScheduledThreadPoolExecutor) this.fifth).execute(task);
         }

         return removed;
      }
   }

   public void removeSeriesExcept(Set excluded) {
      Iterable keys = this.keysExcept(excluded);
      MapHolder registry = (MapHolder) this.fourth;
      ArrayList present = new ArrayList<>();

      // Keys are collected first and removed in a separate loop, so the map is not changed while
      // its keys are being walked.
      for (Object key : keys) {
         if (registry.map.containsKey((ItemKey) key)) {
            present.add(key);
         }
      }

      ArrayList removed = new ArrayList<>();
      for (ItemKey key : (ArrayList<ItemKey>) present) {
         p5.b_2 series = (p5.b_2) registry.map.remove(key);
         if (series != null) {
            removed.add(series);
         }
      }

      for (p5.b_2 series : (ArrayList<p5.b_2>) removed) {
         SpeedHistoryRepository repository = (SpeedHistoryRepository) this.fifth;
         U5.h_2.e("series", series);
         long color = series.d;
         ScanCallback palette = (ScanCallback) repository.target;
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
            G5.h_2 availableColors = (G5.h_2) palette.availableColors;
            // The color goes back to the front, so the next added series reuses it. It is never
            // pooled twice.
            if (!availableColors.contains(colors)) {
               availableColors.addFirst(colors);
            }
         }

         o5.c_2 graph = (o5.c_2) this.first;
         graph.a0.remove(series);
         graph.b(false, false);
      }
   }

   public void send(p2.a_2 event, p2.g_2 callback) {
      s2.i_2 transportContext = (s2.i_2) this.first;
      String transportName = (String) this.second;
      // Transport name and transformer are required. Encoding and extras may be absent.
      if (transportName == null) {
         throw new NullPointerException("Null transportName");
      }

      p2.e_2 transformer = (p2.e_2) this.fourth;
      if (transformer == null) {
         throw new NullPointerException("Null transformer");
      }

      p2.c_2 encoding = (p2.c_2) this.third;
      s2.o_2 runtime = (s2.o_2) this.fifth;
      s2.i_2 prioritizedContext = transportContext.b(event.b);
      d_2 builder = new d_2();
      builder.f = new HashMap<>();
      builder.d = runtime.a.a();
      builder.e = runtime.b.a();
      builder.b = transportName;
      // The payload is run through the transformer and stored with the encoding as bytes.
      builder.a = new k_2(encoding, (byte[]) transformer.apply(event.a));
      builder.g = null;
      p2.b_2 extras = event.c;
      if (extras != null) {
         builder.h = extras.a;
      }

      s2.h_2 internalEvent = builder.b();
      x2.a_2 scheduler = (x2.a_2) runtime.c;
      h1.g_2 task = new h1.g_2(scheduler, prioritizedContext, callback, internalEvent, 2);
      // The event is sent asynchronously on the scheduler's executor, and this method returns
      // before it is delivered.
      scheduler.b.execute(task);
   }

   public boolean containsSeries(ItemKey key) {
      MapHolder registry = (MapHolder) this.fourth;
      return registry.map.containsKey(key);
   }

   public void set(String key, Object value) {
      U5.h_2.e("key", key);
      ((LinkedHashMap) this.first).put(key, value);
      A_2 flow = (A_2) ((LinkedHashMap) this.third).get(key);
      // A null value is sent to the flows as this marker rather than as null.
      S3.a_2 nullMarker = h6.b_2.b;
      if (flow != null) {
         ((H_2) flow).J(null, value == null ? nullMarker : value);
      }

      A_2 otherFlow = (A_2) ((LinkedHashMap) this.fourth).get(key);
      if (otherFlow != null) {
         ((H_2) otherFlow).J(null, value == null ? nullMarker : value);
      }
   }

   public Set setOf(Class type) {
      return this.e(o_2.a(type));
   }

   public void applyLegend(GraphLegend legend) {
      U5.h_2.e("graphLegend", legend);
      GraphLegend current = (GraphLegend) this.second;
      o5.c_2 graph = (o5.c_2) this.first;
      // The renderer is replaced only when a different legend object is passed. Styling below runs
      // on every call.
      if (current != legend) {
         graph.setLegendRenderer(new o5.h_2(graph));
         this.second = legend;
      }

      o5.h_2 legendRenderer = graph.getLegendRenderer();
      legendRenderer.b();
      o5.g_2 styles = legendRenderer.a;
      styles.a = graph.getTitleTextSize();
      legendRenderer.e = 0;
      // -1 is opaque white (0xFFFFFFFF) for the dark theme, and -16777216 is opaque black
      // (0xFF000000) for the others.
      styles.e = ThemeMode.DARK == (ThemeMode) this.third ? -1 : -16777216;
      // The legend's configurer runs last, so it can override the defaults set above.
      legend.configurer.configure(legendRenderer);
   }
}
