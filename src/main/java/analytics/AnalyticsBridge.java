/*
 * Adapts MeasurementApi onto the single k0_2 held in service, and every method forwards to it. The
 * property queries call its f, b and a directly and return their results. Logging and the setters
 * wrap their arguments, together with the service itself, in a new e0_2, Z_2, X_2 or Y_2 and hand
 * that to the service's c. The string and id getters build a fresh G_2 receiver, pass it inside a
 * c0_2 to c, then read the value back through receiver.o and G_2.K.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.k0_2;

import measurement.MeasurementApi;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements MeasurementApi {
    /**
     * Set once in the constructor; apart from the counter d that generateEventId updates on this
     * object, the bridge keeps no state of its own.
     */
    public final k0_2 service;

    public AnalyticsBridge(k0_2 service) {
        this.service = service;
    }

    @Override // measurement.MeasurementApi
    public final List getConditionalUserProperties(String name, String prefix) {
        return this.service.f(name, prefix);
    }

    @Override // measurement.MeasurementApi
    public final void logEvent(String origin, Bundle bundle, String name) {
        k0_2 service = this.service;
        // Differs from logEventNoInterceptor only in building an e0_2 with a trailing true instead
        // of a Z_2.
        service.c(new e0_2(service, origin, name, bundle, true));
    }

    @Override // measurement.MeasurementApi
    public final int getMaxUserProperties(String origin) {
        return this.service.b(origin);
    }

    @Override // measurement.MeasurementApi
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return this.service.a(origin, prefix, includeInternal);
    }

    @Override // measurement.MeasurementApi
    public final void logEventNoInterceptor(String origin, Bundle bundle, String name) {
        k0_2 service = this.service;
        service.c(new Z_2(service, origin, name, bundle));
    }

    @Override // measurement.MeasurementApi
    public final void setCurrentScreen(String screenName) {
        k0_2 service = this.service;
        // X_2 is shared with setUserId; the trailing int, 1 here and 2 there, is the only
        // difference between the two calls.
        service.c(new X_2(service, screenName, 1));
    }

    @Override // measurement.MeasurementApi
    public final String getAppInstanceId() {
        k0_2 service = this.service;
        G_2 receiver = new G_2();
        // Every getter uses this same c0_2 shape and differs only in its int (3 here; 4, 1, 0 and
        // 2 in the others) and in the argument passed to o.
        service.c(new c0_2(service, receiver, 3));
        return (String) G_2.K(String.class, receiver.o(500L));
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenName() {
        k0_2 service = this.service;
        G_2 receiver = new G_2();
        service.c(new c0_2(service, receiver, 4));
        return (String) G_2.K(String.class, receiver.o(500L));
    }

    @Override // measurement.MeasurementApi
    public final String getCurrentScreenClass() {
        k0_2 service = this.service;
        G_2 receiver = new G_2();
        service.c(new c0_2(service, receiver, 1));
        return (String) G_2.K(String.class, receiver.o(50L));
    }

    @Override // measurement.MeasurementApi
    public final String getGmpAppId() {
        k0_2 service = this.service;
        G_2 receiver = new G_2();
        service.c(new c0_2(service, receiver, 0));
        return (String) G_2.K(String.class, receiver.o(500L));
    }

    @Override // measurement.MeasurementApi
    public final long generateEventId() {
        long nextLong;
        k0_2 service = this.service;
        G_2 receiver = new G_2();
        service.c(new c0_2(service, receiver, 2));
        Long l = (Long) G_2.K(Long.class, receiver.o(500L));
        // A null from G_2.K sends control to the local fallback, so callers get an id either way.
        if (l == null) {
            // No answer in time: derive an id locally from the clock and a running counter.
            long nanoTime = System.nanoTime() ^ System.currentTimeMillis();
            // The counter lives on the service, so it keeps rising across calls; for example, with
            // d at 4 it becomes 5 and 5 is added below.
            int counter = service.d + 1;
            service.d = counter;
            // The result is the first nextLong of a Random seeded from the mixed clocks, plus the
            // counter; the sum wraps around in long arithmetic if it overflows.
            nextLong = new Random(nanoTime).nextLong() + ((long) counter);
        } else {
            nextLong = l.longValue();
        }
        return nextLong;
    }

    @Override // measurement.MeasurementApi
    public final void setUserId(String userId) {
        k0_2 service = this.service;
        service.c(new X_2(service, userId, 2));
    }

    @Override // measurement.MeasurementApi
    public final void setDefaultEventParameters(Bundle bundle) {
        k0_2 service = this.service;
        service.c(new Y_2(service, bundle));
    }
}
