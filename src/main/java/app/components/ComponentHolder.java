/*
 * Bundles five untyped slots whose meaning depends on which constructor filled them, and each
 * method assumes the slots were filled by its matching constructor. In one setup a delegate
 * container in fifth is limited to the dependencies declared in the sets held in first through
 * fourth, and a, b, c, e and f check membership before forwarding. Another setup keeps a persisted
 * queue of topic operations in an ArrayDeque guarded by its own lock, loaded from
 * SharedPreferences by loadQueue. Other setups hold a key-value state map whose set pushes values
 * to per-key flows, transport settings used by send, or five providers combined by get.
 */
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

public final class ComponentHolder implements d4.b_2, u2.b_2 {
   public final Object first;
   public Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * View-bundle form: root is not stored, the container goes into the mutable second slot, and
    * the four views fill the remaining slots in order.
    */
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

   /**
    * State-map form: first holds a map built from initialState by x_2.C, third and fourth start as
    * empty per-key flow maps that set reads, and fifth is a StateCallback wired back to this
    * holder.
    */
   public ComponentHolder(Map initialState) {
      U5.h_2.e("initialState", initialState);
      this.first = x_2.C(initialState);
      this.second = new LinkedHashMap<>();
      this.third = new LinkedHashMap<>();
      this.fourth = new LinkedHashMap<>();
      this.fifth = new StateCallback(3, this);
   }

   /**
    * Context form: builds four trackers on the application context that share one executor. Three
    * are m1.a_2 and differ only in their last argument, 0, 1 and 2. The fourth is m1.h_2 on API 24
    * and above, and m1.j otherwise.
    */
   public ComponentHolder(Context context, J4.x_2 executor) {
      Context applicationContext = context.getApplicationContext();
      U5.h_2.d("getApplicationContext(...)", applicationContext);
      m1.a_2 firstTracker = new m1.a_2(applicationContext, executor, 0);
      Context secondContext = context.getApplicationContext();
      U5.h_2.d("getApplicationContext(...)", secondContext);
      m1.a_2 secondTracker = new m1.a_2(secondContext, executor, 1);
      Context thirdContext = context.getApplicationContext();
      U5.h_2.d("getApplicationContext(...)", thirdContext);
      String tag = m1.i_2.a;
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

   /**
    * Dependency-restriction form: sorts each declared dependency by its injection code c and kind
    * b. Code 0 goes to direct, or to set when kind is 2. Code 2 goes to deferred. Any other code
    * goes to provider, or to set-provider when kind is 2.
    */
   public ComponentHolder(d4.a_2 component, d4.b_2 delegate) {
      HashSet directInjections = new HashSet<>();
      HashSet providerInjections = new HashSet<>();
      HashSet deferredInjections = new HashSet<>();
      HashSet setInjections = new HashSet<>();
      HashSet setProviderInjections = new HashSet<>();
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

      // A non-empty g adds A4.b_2 to the direct set, so a(A4.b_2.class) passes the declaration
      // check.
      if (!component.g.isEmpty()) {
         directInjections.add(o_2.a(A4.b_2.class));
      }

      // The sets are wrapped as unmodifiable, so the declared lists stay fixed after construction;
      // the check methods only read them.
      this.first = Collections.unmodifiableSet(directInjections);
      this.second = Collections.unmodifiableSet(providerInjections);
      this.third = Collections.unmodifiableSet(deferredInjections);
      this.fourth = Collections.unmodifiableSet(setInjections);
      Collections.unmodifiableSet(setProviderInjections);
      this.fifth = delegate;
   }

   /**
    * Queue form: the deque starts empty and is filled by loadQueue; second is the preference key
    * and third the item separator.
    */
   public ComponentHolder(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      this.fourth = new ArrayDeque<>();
      this.first = preferences;
      this.second = "topic_operation_queue";
      this.third = ",";
      this.fifth = executor;
   }

   /**
    * Hashes the app's package name with MD5 and folds the 16 digest bytes into an int with
    * Arrays.hashCode, so the result is stable for a given package name.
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

   /**
    * Builds a queue holder and fills its deque from the stored string while holding the deque
    * lock. An empty string, or one without the separator, yields an empty queue, so a stored value
    * needs at least one comma for anything to load.
    */
   public static ComponentHolder loadQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
      ComponentHolder holder = new ComponentHolder(preferences, executor);
      synchronized ((ArrayDeque) holder.fourth) {
         ((ArrayDeque) holder.fourth).clear();
         String stored = ((SharedPreferences) holder.first).getString((String) holder.second, "");
         if (TextUtils.isEmpty(stored) || !stored.contains((String) holder.third)) {
            return holder;
         }

         // The limit -1 keeps trailing empty strings, and the loop skips empty items: "a,b,"
         // splits into a, b and an empty string, and only a and b are queued.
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

   @Override
   public Object a(Class type) {
      o_2 qualified = o_2.a(type);
      if (!((Set) this.first).contains(qualified)) {
         String message = "Attempting to request an undeclared dependency " + type + ".";
         throw new F5.b_2(message, 0);
      }

      Object instance = ((d4.b_2) this.fifth).a(type);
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

   @Override
   public Object get() {
      Executor executor = (Executor) ((y5.a_2) this.first).get();
      t2.f_2 backends = (t2.f_2) ((y5.a_2) this.second).get();
      y2.c_2 scheduler = (y2.c_2) ((K_2) this.third).get();
      z2.d_2 store = (z2.d_2) ((y5.a_2) this.fourth).get();
      A2.c_2 guard = (A2.c_2) ((y5.a_2) this.fifth).get();
      return new x2.a_2(executor, backends, scheduler, store, guard);
   }

   public m_2 deferredOf(Class type) {
      return this.f(o_2.a(type));
   }

   /**
    * Returns the head without removing it, or null when the queue is empty; removal goes through
    * removeItem.
    */
   public String peekFirstTopic() {
      synchronized ((ArrayDeque) this.fourth) {
         return (String) ((ArrayDeque) this.fourth).peek();
      }
   }

   /**
    * Removal and the scheduling of LayoutReadyRunnable both happen under the deque lock. The task
    * is queued only when an item was actually removed, so a missing item triggers no executor
    * work.
    */
   public boolean removeItem(Object item) {
      synchronized ((ArrayDeque) this.fourth) {
         boolean removed = ((ArrayDeque) this.fourth).remove(item);
         if (removed) {
            LayoutReadyRunnable task = new LayoutReadyRunnable(4, this);
            ((ScheduledThreadPoolExecutor) this.fifth).execute(task);
         }

         return removed;
      }
   }

   /**
    * Transport form: first is the transport context, second the name, third the encoding, fourth
    * the payload transformer and fifth the runtime. The name and transformer are null-checked
    * before any work, so a bad setup fails on the first send.
    */
   public void send(p2.a_2 event, p2.g_2 callback) {
      s2.i_2 transportContext = (s2.i_2) this.first;
      String transportName = (String) this.second;
      if (transportName == null) {
         throw new NullPointerException("Null transportName");
      }

      p2.e_2 transformer = (p2.e_2) this.fourth;
      if (transformer == null) {
         throw new NullPointerException("Null transformer");
      }

      p2.c_2 encoding = (p2.c_2) this.third;
      s2.o_2 runtime = (s2.o_2) this.fifth;
      // The context is derived again using the event's b value, and this derived context is the
      // one handed to the scheduled task.
      s2.i_2 prioritizedContext = transportContext.b(event.b);
      d_2 builder = new d_2();
      builder.f = new HashMap<>();
      // Fields d and e take new values from the runtime's a and b sources on every send.
      builder.d = runtime.a.a();
      builder.e = runtime.b.a();
      builder.b = transportName;
      // The payload is transformed to bytes once per send and paired with the encoding.
      builder.a = new k_2(encoding, (byte[]) transformer.apply(event.a));
      builder.g = null;
      p2.b_2 extras = event.c;
      // Extras are optional; without them, h keeps whatever value d_2 starts with.
      if (extras != null) {
         builder.h = extras.a;
      }

      s2.h_2 internalEvent = builder.b();
      x2.a_2 scheduler = (x2.a_2) runtime.c;
      h1.g_2 task = new h1.g_2(scheduler, prioritizedContext, callback, internalEvent, 2);
      // Delivery is handed to the scheduler's executor b, and the callback travels with that task.
      scheduler.b.execute(task);
   }

   /**
    * Stores the value in the state map, then emits it to any flow registered for the key in third
    * and fourth. A null value is emitted as the marker h6.b_2.b, while the map itself stores null.
    */
   public void set(String key, Object value) {
      U5.h_2.e("key", key);
      ((LinkedHashMap) this.first).put(key, value);
      A_2 flow = (A_2) ((LinkedHashMap) this.third).get(key);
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

}
