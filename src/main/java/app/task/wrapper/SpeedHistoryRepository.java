/*
 * Wraps a single object in `target` and uses the int `kind` to decide which of many unrelated
 * behaviours that object receives. Each method casts `target` to the one type it expects, so only
 * the methods that match the constructor used will work. The behaviours include reading
 * notification parameters from a Bundle, with a fallback from "gcm.n." keys to "gcm.notification."
 * keys, and shifting or flagging RecyclerView holders after adapter changes. Others perform
 * compare-and-set updates on a shared state flow, show and dismiss a dialog with lifecycle checks,
 * turn a Trace and its subtraces into a built metric, and react to window insets.
 */
package app.task.wrapper;


import G3.j;

import H.r_2;

import H0.a0_2;
import H0.b0;
import H0.g0_2;
import H0.p0_2;
import H0.z0_2;

import J2.i_2;

import N3.k_2;

import O3.c_2;

import T5.l_2;

import U.K_2;
import U.m_2;
import U.n0_2;

import U5.h_2;

import W.f_2;

import X2.M_2;
import X2.y_2;
import X2.z_2;

import X4.A_2;
import X4.w_2;
import X4.x_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import c0.o0_2;
import c0.x0_2;
import c0.y0_2;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ScanDevicesActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_services.GetLocationService;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.perf.metrics.Trace;

import app.adapter2.A0_2;
import app.adapter2.D0_2;
import app.adapter2.U_2;
import app.adapter2.W_2;
import app.adapter2.k0_2;
import app.adapter2.q0_2;

import fragments.FragmentLocationCallback;
import app.firewall.WifiInfoFragment;

import g6.H_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import p.T0_2;

/**
 * Any interface method called on an instance whose target has a different type fails with a
 * ClassCastException, because nothing checks `kind` before casting.
 */
public class SpeedHistoryRepository implements m_2, z0_2, e_2, R0.b_2, c_2, U.e_2, M_2, i_2, T0_2, b2.a_2, c0.c_2 {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    /**
     * Set once by a constructor and never replaced; its runtime type is what every cast below
     * relies on.
     */
    public final Object target;

    /**
     * Generic constructor: nothing checks that `i` agrees with the type of `obj`, so the caller
     * must pair them correctly.
     */
    public SpeedHistoryRepository(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns true only when either key holds exactly "1"; a missing key makes getString return
     * null, which compares false.
     */
    public static boolean isNotificationFlagged(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }

    /**
     * Six is the length of "gcm.n.", so "gcm.n.title" becomes "title"; any other string is
     * returned unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Only a string of exactly one character is decoded by D0_2.e; null, empty or longer input
     * maps to UNINITIALIZED. The result is wrapped with kind 28.
     */
    public static SpeedHistoryRepository wrapStatus(String str) {
        A0_2 consentStatus = (TextUtils.isEmpty(str) || str.length() > 1) ? A0_2.UNINITIALIZED : D0_2.e(str.charAt(0));
        return new SpeedHistoryRepository(28, consentStatus);
    }

    /**
     * The state field holds the sentinel h6.b_2.b in place of null, so the sentinel is turned back
     * into null before the cast.
     */
    public x0_2 getState() {
        H_2 stateFlow = (H_2) this.target;
        stateFlow.getClass();
        S3.a_2 nullSymbol = h6.b_2.b;
        Object obj = H_2.b0.get(stateFlow);
        return (x0_2) (obj == nullSymbol ? null : obj);
    }

    @Override
    public ClipData a() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * The file name is passed only to h_2.e and does not otherwise affect the result, which wraps
     * N() of the target.
     */
    @Override
    public R0.a_2 b(String str) {
        h_2.e("fileName", str);
        return new L0.a_2(((S0.d_2) this.target).N());
    }

    @Override
    public Object c(c0.b_2 arg) {
        return ((l_2) this.target).i(arg);
    }

    /**
     * Both branches return the insets unchanged, so they are not consumed on the way down the view
     * tree.
     */
    @Override
    public U.q0_2 d(View view, U.q0_2 insets) {
        switch (this.kind) {
            case 1: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // The stored insets, the draw flag and the layout request are updated only when
                // the insets differ from the last ones seen.
                if (!Objects.equals(coordinatorLayout.n0, insets)) {
                    coordinatorLayout.n0 = insets;
                    boolean z = insets.d() > 0;
                    coordinatorLayout.o0 = z;
                    // Drawing is skipped only when the inset flag is false and there is no
                    // background to draw.
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    n0_2 impl = insets.a;
                    if (!impl.m()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = K_2.a;
                            if (childAt.getFitsSystemWindows() && ((F.d_2) childAt.getLayoutParams()).a != null && impl.m()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            }
            default: {
                // Default kind: copies three inset values into fields m, n and o of the target,
                // then calls e() so that it can react to them.
                I3.h_2 insetsTarget = (I3.h_2) this.target;
                insetsTarget.m = insets.a();
                insetsTarget.n = insets.b();
                insetsTarget.o = insets.c();
                insetsTarget.e();
                return insets;
            }
        }
    }

    /**
     * Subtracts D() from field o of the layout manager; for example, o = 1000 and D() = 40 give
     * 960.
     */
    @Override
    public int e() {
        a0_2 layoutManager = (a0_2) this.target;
        return layoutManager.o - layoutManager.D();
    }

    @Override
    public int g() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Top edge less the top of the params rect b and the top margin; for example, top 100, b.top 8
     * and margin 12 give 80.
     */
    @Override
    public int h(View view) {
        b0 layoutParams = (b0) view.getLayoutParams();
        ((a0_2) this.target).getClass();
        return (view.getTop() - ((b0) view.getLayoutParams()).b.top) - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
    }

    @Override
    public ContentInfo i() {
        return (ContentInfo) this.target;
    }

    @Override
    public int j() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public View k(int i) {
        return ((a0_2) this.target).u(i);
    }

    @Override
    public int l() {
        return ((a0_2) this.target).G();
    }

    /**
     * Values of type j pass through unchanged; any other value is wrapped with the negated j() of
     * the target, so j() = 5 yields b_2(-5, cornerSize).
     */
    public G3.d_2 negateOffset(G3.d_2 cornerSize) {
        return cornerSize instanceof j ? cornerSize : new G3.b_2(-((G3.i_2) this.target).j(), cornerSize);
    }

    /**
     * Bottom edge plus the bottom of the params rect b and the bottom margin; for example, 300 + 8
     * + 12 gives 320.
     */
    @Override
    public int n(View view) {
        b0 layoutParams = (b0) view.getLayoutParams();
        ((a0_2) this.target).getClass();
        return view.getBottom() + ((b0) view.getLayoutParams()).b.bottom + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    /**
     * Fills a builder from the Trace in order: fields a0 and h0.X, h0.c(i0), counters, subtraces,
     * attributes and sessions. The recursion goes as deep as the subtraces are nested.
     */
    public A_2 toProto() {
        x_2 builder = A_2.L();
        builder.n(((Trace) this.target).a0);
        builder.l(((Trace) this.target).h0.X);
        builder.m(((Trace) this.target).h0.c(((Trace) this.target).i0));
        for (Q4.c_2 counter : (Collection<Q4.c_2>) ((Trace) this.target).b0.values()) {
            // Each counter's value is read at this moment, so later increments do not show in the
            // built metric.
            builder.k(counter.X, counter.Y.get());
        }
        ArrayList arrayList = ((Trace) this.target).e0;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Trace s = (Trace) it.next();
                // Each subtrace is wrapped with kind 12 so that this same method builds its nested
                // metric.
                SpeedHistoryRepository subtraceWrapper = new SpeedHistoryRepository(12, s);
                builder.j(subtraceWrapper.toProto());
            }
        }
        Map<String, String> attributes = ((Trace) this.target).getAttributes();
        builder.i();
        A_2.w((A_2) builder.Y).putAll(attributes);
        List unmodifiableList;
        // Holds the lock on d0 while copying so that the list cannot change mid-iteration; null
        // entries are dropped from the snapshot.
        synchronized (((Trace) this.target).d0) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = ((Trace) this.target).d0.iterator();
            while (it2.hasNext()) {
                T4.a_2 session = (T4.a_2) it2.next();
                if (session != null) {
                    arrayList2.add(session);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList2);
        }
        w_2[] sessions = T4.a_2.b(unmodifiableList);
        // When b returns null, no sessions are added to the metric.
        if (sessions != null) {
            List asList = Arrays.asList(sessions);
            builder.i();
            A_2.y((A_2) builder.Y, asList);
        }
        A_2 metric = (A_2) builder.g();
        return metric;
    }

    /**
     * Kinds 11, 18 and 19 build a new object on each call; every other kind hands back the target
     * itself.
     */
    @Override
    public Object zza() {
        switch (this.kind) {
            case 11:
                return new k_2(((N1.a_2) ((Y4.c_2) this.target).Y).a);
            case 18:
                // Kind 18 expects its target to be another instance of this class whose own target
                // is the Application.
                return new X2.e_2((Application) ((SpeedHistoryRepository) this.target).target);
            case 19:
                X2.x_2 executor = y_2.b;
                // The shared executor is passed through z_2.c before it is handed to the new
                // object.
                z_2.c(executor);
                return new X2.j((f1.i_2) this.target, executor);
            default:
                return this.target;
        }
    }

    /**
     * Rules by current state: o0_2 or a value equal to y0_2.b is replaced by newState; c0.d_2 is
     * replaced only when newState.a is larger (current 3 and new 5 replaces, new 3 keeps); c0.b0
     * is kept; any other type throws F5.b_2. Only a successful J writes anything.
     */
    public void setStateAtomically(x0_2 newState) {
        h_2.e("newState", newState);
        H_2 stateFlow;
        Object expected;
        Object update;
        // Retries until the compare-and-set on the shared state succeeds.
        do {
            stateFlow = (H_2) this.target;
            stateFlow.getClass();
            Object nullSymbol = h6.b_2.b;
            expected = H_2.b0.get(stateFlow);
            if (expected == nullSymbol) {
                expected = null;
            }
            x0_2 state = (x0_2) expected;
            if (!(state instanceof o0_2 ? true : h_2.a(state, y0_2.b))) {
                if (state instanceof c0.d_2) {
                    int i = state.a;
                    if (newState.a > i) {
                        state = newState;
                    }
                } else if (!(state instanceof c0.b0)) {
                    throw new F5.b_2();
                }
            } else {
                state = newState;
            }
            // The stored value is the sentinel rather than null, so the expected value must use
            // the sentinel for J to match it.
            if (expected == null) {
                expected = nullSymbol;
            }
            update = state != null ? state : nullSymbol;
        } while (!stateFlow.J(expected, update));
    }

    /**
     * Dismisses only a showing dialog whose activity is non-null, not finishing and not destroyed;
     * any exception is printed and not rethrown.
     */
    public void dismissDialogSafely(Activity activity) {
        AlertDialog dialog = (AlertDialog) this.target;
        if (dialog != null) {
            try {
                if (dialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * `i` is one-based, and `list` must be non-null because its size picks the logger call.
     */
    public void logEvent(int i, String str, List list, boolean z, boolean z2) {
        r_2 source = (k0_2) this.target;
        W_2 logs = ((q0_2) source.X).c0;
        q0_2.l(logs);
        U_2 logger;
        // Mapping: 1 gives j0; 2 gives d0 when z, else c0 when z2, else e0; 4 gives k0; 5 gives
        // g0, f0 or h0 by the same test; 3 and any other value give i0.
        switch (i - 1) {
            case 0:
                logger = logs.j0;
                break;
            case 1:
                if (!z) {
                    if (!z2) {
                        logger = logs.e0;
                        break;
                    } else {
                        logger = logs.c0;
                        break;
                    }
                } else {
                    logger = logs.d0;
                    break;
                }
            case 3:
                logger = logs.k0;
                break;
            case 4:
                if (!z) {
                    if (!z2) {
                        logger = logs.h0;
                        break;
                    } else {
                        logger = logs.f0;
                        break;
                    }
                } else {
                    logger = logs.g0;
                    break;
                }
            default:
                logger = logs.i0;
                break;
        }
        // One argument calls c(str, a); two call d(a, b, str), with the message last; three call
        // e. Zero or more than three call b(str), and the arguments are dropped.
        int size = list.size();
        if (size == 1) {
            logger.c(str, list.get(0));
        } else if (size != 2) {
            if (size != 3) {
                logger.b(str);
            } else {
                logger.e(str, list.get(0), list.get(1), list.get(2));
            }
        } else {
            logger.d(list.get(0), list.get(1), str);
        }
    }

    /**
     * Mirror of the dismiss method: shows the dialog only if it is not already showing and the
     * activity is still alive, and swallows exceptions after printing them.
     */
    public void showDialogSafely(Activity activity) {
        AlertDialog dialog = (AlertDialog) this.target;
        if (dialog != null) {
            try {
                if (!dialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Affects positions in the half-open range [i, i + i2), so i = 3 and i2 = 2 touch positions 3
     * and 4.
     */
    public void notifyItemRangeChanged(int i, int i2, Object obj) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int s = recyclerView.e0.s();
        int i3 = i + i2;
        for (int i4 = 0; i4 < s; i4++) {
            View r = recyclerView.e0.r(i4);
            p0_2 viewHolderBase = RecyclerView.J(r);
            if (viewHolderBase != null && !viewHolderBase.o()) {
                int i5 = viewHolderBase.c;
                if (i5 >= i && i5 < i3) {
                    viewHolderBase.a(2);
                    // A null payload sets flag 1024; once that flag is set, later payloads are no
                    // longer collected for that holder.
                    if (obj == null) {
                        viewHolderBase.a(1024);
                    } else if ((viewHolderBase.j & 1024) == 0) {
                        // The payload list is created on first use, and field l is kept as a
                        // read-only view of the same list.
                        if (viewHolderBase.k == null) {
                            ArrayList arrayList = new ArrayList();
                            viewHolderBase.k = arrayList;
                            viewHolderBase.l = Collections.unmodifiableList(arrayList);
                        }
                        viewHolderBase.k.add(obj);
                    }
                    ((b0) r.getLayoutParams()).c = true;
                }
            }
        }
        g0_2 recycler = recyclerView.b0;
        ArrayList arrayList2 = recycler.c;
        // Iterates backwards because f(size) removes the entry, and removing it shifts only the
        // indices already visited.
        for (int size = arrayList2.size() - 1; size >= 0; size--) {
            p0_2 viewHolderBase2 = (p0_2) arrayList2.get(size);
            if (viewHolderBase2 != null) {
                int i6 = viewHolderBase2.c;
                if (i6 >= i && i6 < i3) {
                    viewHolderBase2.a(2);
                    recycler.f(size);
                }
            }
        }
        recyclerView.g1 = true;
    }

    /**
     * Every holder at or after i moves down by i2. For example, inserting 2 items at 5 moves a
     * holder at 7 to 9 and leaves one at 4 alone. Attached holders that pass o() are skipped,
     * while cached ones are not checked with o().
     */
    public void notifyItemRangeInserted(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int s = recyclerView.e0.s();
        for (int i3 = 0; i3 < s; i3++) {
            p0_2 holder = RecyclerView.J(recyclerView.e0.r(i3));
            if (holder != null && !holder.o() && holder.c >= i) {
                holder.l(i2, false);
                recyclerView.c1.f = true;
            }
        }
        g0_2 recycler = recyclerView.b0;
        ArrayList arrayList = recycler.c;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            p0_2 viewHolderBase = (p0_2) arrayList.get(i4);
            if (viewHolderBase != null && viewHolderBase.c >= i) {
                viewHolderBase.l(i2, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.f1 = true;
    }

    /**
     * Moves the item at i to i2. For i = 2 and i2 = 5, the holder at 2 goes to 5 and those at 3 to
     * 5 shift to 2 to 4. For i = 5 and i2 = 2, 5 goes to 2 and 2 to 4 shift to 3 to 5.
     */
    public void notifyItemMoved(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int s = recyclerView.e0.s();
        int start;
        int end;
        int inBetweenOffset;
        // The bounds are inclusive at both ends, and holders in between move one step toward the
        // vacated slot.
        if (i < i2) {
            start = i;
            end = i2;
            inBetweenOffset = -1;
        } else {
            start = i2;
            end = i;
            inBetweenOffset = 1;
        }
        for (int i6 = 0; i6 < s; i6++) {
            p0_2 holder = RecyclerView.J(recyclerView.e0.r(i6));
            if (holder != null) {
                int i7 = holder.c;
                if (i7 >= start && i7 <= end) {
                    if (i7 == i) {
                        holder.l(i2 - i, false);
                    } else {
                        holder.l(inBetweenOffset, false);
                    }
                    recyclerView.c1.f = true;
                }
            }
        }
        g0_2 recycler = recyclerView.b0;
        ArrayList arrayList = recycler.c;
        int size = arrayList.size();
        // Cached holders get the same shifts so that they stay consistent with the attached ones
        // when reused.
        for (int i8 = 0; i8 < size; i8++) {
            p0_2 viewHolderBase = (p0_2) arrayList.get(i8);
            if (viewHolderBase != null) {
                int i9 = viewHolderBase.c;
                if (i9 >= start && i9 <= end) {
                    if (i9 == i) {
                        viewHolderBase.l(i2 - i, false);
                    } else {
                        viewHolderBase.l(inBetweenOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.f1 = true;
    }

    /**
     * Dispatches on the code in op.a: 1, 2, 4 and 8 each call a different method of m0 with op.b
     * and op.d, and any other code is ignored.
     */
    public void dispatchUpdate(H0.a_2 op) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int i2 = op.a;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 4) {
                    if (i2 != 8) {
                        return;
                    }
                    recyclerView.m0.Z(op.b, op.d);
                    return;
                }
                recyclerView.m0.b0(op.b, op.d);
                return;
            }
            recyclerView.m0.a0(op.b, op.d);
            return;
        }
        recyclerView.m0.X(op.b, op.d);
    }

    /**
     * A holder whose view is not in the e0.a0 list is returned at once. A match whose view is in
     * that list is remembered and the scan continues. If the last match found is still in the
     * list, the method returns null, so such holders are never returned.
     */
    public p0_2 findViewHolderForPosition(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int s = recyclerView.e0.s();
        p0_2 viewHolderBase2 = null;
        for (int i2 = 0; i2 < s; i2++) {
            p0_2 holder = RecyclerView.J(recyclerView.e0.r(i2));
            if (holder != null && !holder.h() && holder.c == i) {
                if (!((ArrayList) recyclerView.e0.a0).contains(holder.a)) {
                    viewHolderBase2 = holder;
                    break;
                }
                viewHolderBase2 = holder;
            }
        }
        if (viewHolderBase2 == null) {
            return null;
        }
        if (((ArrayList) recyclerView.e0.a0).contains(viewHolderBase2.a)) {
            return null;
        }
        return viewHolderBase2;
    }

    /**
     * True for "1" or for "true" in any letter case; null, a missing key or any other text gives
     * false.
     */
    public boolean getBooleanParam(String str) {
        String stringParam = getStringParam(str);
        return "1".equals(stringParam) || Boolean.parseBoolean(stringParam);
    }

    @Override
    public String toString() {
        int i = this.kind;
        // Only kind 14 prints the wrapped ContentInfo; other kinds use the default Object form.
        if (i != 14) {
            return super.toString();
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
    }

    /**
     * A missing or empty value gives null; text such as "1.5" fails to parse, logs a warning and
     * also gives null, while "12" gives 12.
     */
    public Integer getIntegerParam(String str) {
        String value = getStringParam(str);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + value + ") into an int");
            return null;
        }
    }

    /**
     * A missing, empty or malformed value gives null, and only a malformed one logs a warning.
     */
    public JSONArray getJsonArrayParam(String str) {
        String value = getStringParam(str);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + value + ", falling back to default");
            return null;
        }
    }

    /**
     * `str` is the package used to look up resources and `str2` is the parameter key. A literal
     * value wins; otherwise the key + "_loc_key" entry names a string resource, and the key +
     * "_loc_args" entry supplies arguments. Any failure to resolve gives null.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String[] str3;
        String value = getStringParam(str2);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String locKey = getStringParam(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", str);
        // getIdentifier returns 0 when no such resource exists.
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArrayParam(str2.concat("_loc_args"));
        if (jsonArray == null) {
            str3 = null;
        } else {
            int length = jsonArray.length();
            String[] strArr = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns each element into text, so a numeric 5 becomes "5" before
                // formatting.
                strArr[i] = jsonArray.optString(i);
            }
            str3 = strArr;
        }
        if (str3 == null) {
            return resources.getString(identifier);
        }
        try {
            // Formatting fails with MissingFormatArgumentException when the resource expects more
            // arguments than the array supplies.
            return resources.getString(identifier, (Object[]) str3);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(str3) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * A missing "gcm.n." key falls back to its "gcm.notification." form. For example, absent
     * "gcm.n.body" reads "gcm.notification.body" when present; otherwise the original key is read,
     * giving null if it is absent.
     */
    public String getStringParam(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String altKey = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(altKey)) {
                str = altKey;
            }
        }
        return bundle.getString(str);
    }

    public SpeedHistoryRepository(k0_2 source) {
        this.kind = 29;
        // A null source fails here with a NullPointerException.
        Objects.requireNonNull(source);
        this.target = source;
    }

    public SpeedHistoryRepository(S0.d_2 databaseObject) {
        this.kind = 10;
        h_2.e("openHelper", databaseObject);
        this.target = databaseObject;
    }

    public SpeedHistoryRepository(Activity activity) {
        this.kind = 22;
        // The dialog can be cancelled, for example with the back button, but not by touching
        // outside it; the window can be null, so the background is set only when it exists.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951616);
        builder.setView(LayoutInflater.from(activity).inflate(2131492913, (ViewGroup) null));
        this.target = builder.create();
        ((Dialog) this.target).setCancelable(true);
        if (((Dialog) this.target).getWindow() != null) {
            ((Dialog) this.target).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        ((Dialog) this.target).setCanceledOnTouchOutside(false);
    }

    public SpeedHistoryRepository(Bundle bundle) {
        this.kind = 9;
        // A shallow copy, so keys later added to or removed from the caller's bundle do not affect
        // this wrapper.
        this.target = new Bundle(bundle);
    }

    public SpeedHistoryRepository(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 16;
        // From API 25 the target is an f_2; older versions use T2.e_2 with the same URIs and a
        // trailing 13.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new f_2(uri, clipDescription, uri2);
        } else {
            this.target = new T2.e_2(uri, clipDescription, uri2, 13);
        }
    }

    public SpeedHistoryRepository(int i) {
        this.kind = i;
        // Kind 23 starts a state flow at y0_2.b, which the state methods above read and update;
        // every other kind gets H.i_2 on API 24 and up, or e2.a_2(2) below that.
        switch (i) {
            case 23:
                this.target = new H_2(y0_2.b);
                break;
            default:
                this.target = Build.VERSION.SDK_INT >= 24 ? new H.i_2() : new e2.a_2(2);
                break;
        }
    }

    public SpeedHistoryRepository(ContentInfo contentInfo) {
        this.kind = 14;
        // getClass() makes a null contentInfo fail immediately with a NullPointerException.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Returns a copy that keeps only "from" and keys beginning "google.c.a."; the wrapped bundle
     * is left untouched. It loops over the original's keys so that removing from the copy cannot
     * disturb the iteration.
     */
    public Bundle stripNonGoogleKeys() {
        Bundle bundle2 = new Bundle((Bundle) this.target);
        for (String str : ((Bundle) this.target).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }
}
