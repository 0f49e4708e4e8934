/*
 * Handles a Throwable passed in as a one-argument callback. A StopException first has its reason
 * passed to the tracker's stop. Then, if tracing is enabled and a trace name exists, it ends an
 * asynchronous trace section keyed by the work spec's hash code. It calls TraceSections directly
 * on API 29 and later, and calls android.os.Trace's asyncTraceEnd by reflection on older releases.
 * It always returns EmptyResult.INSTANCE.
 */
package work;

import android.os.Build;
import android.os.Trace;

import com.google.android.gms.internal.measurement.H1_2;

import java.lang.reflect.Method;

import callbacks.AccountAccessor;
import results.EmptyResult;
import app.trace.TraceSections;
import workcore.Processor;

public final class ParcelHelper implements AccountAccessor {
    public final Processor tracker;
    public final boolean traceEnabled;
    public final String traceName;
    public final SignalStrengthComponent task;

    public ParcelHelper(Processor workStarter, boolean n, String traceName, SignalStrengthComponent workTask) {
        this.tracker = workStarter;
        this.traceEnabled = n;
        this.traceName = traceName;
        this.task = workTask;
    }


    @Override
    public final Object invoke(Object object) {
        int workSpecHashCode;
        Throwable throwable;
        // A non-Throwable argument fails this cast; null passes through, since instanceof is false
        // for null.
        throwable = (Throwable)object;
        if(throwable instanceof StopException) {
            workSpecHashCode = ((StopException)throwable).reason;
            this.tracker.stop(workSpecHashCode);
        }
        if(this.traceEnabled) {
            String name = this.traceName;
            if(name != null) {
                SignalStrengthComponent workTask = this.task;
                // The hash code is the section cookie, so it must equal the one the section was
                // begun with for the end to pair up.
                workSpecHashCode = workTask.workSpec.hashCode();
                if(Build.VERSION.SDK_INT >= 29) {
                    TraceSections.endAsyncSection(workSpecHashCode,H1_2.z(name));
                }
                else {
                    // older releases only reach the trace call through reflection
                    String sectionName = H1_2.z(name);
                    try {
                        Method traceMethod;
                        // The Method is looked up once and cached in H1_2.e for later calls.
                        if(H1_2.e == null) {
                            traceMethod = Trace.class.getMethod("asyncTraceEnd", (Class[])(new Class[]{Long.TYPE, String.class, Integer.TYPE}));
                            H1_2.e = traceMethod;
                        }
                        else {
                            traceMethod = H1_2.e;
                        }

                        // The method is static, so the receiver is null; H1_2.b fills the long
                        // first parameter.
                        traceMethod.invoke((Object)null, new Object[]{H1_2.b, sectionName, Integer.valueOf(workSpecHashCode)});
                    }
                    catch(Exception exc) {
                        // Lookup or invocation failures go to H1_2.v and are not rethrown, so the
                        // callback still returns.
                        H1_2.v("asyncTraceEnd",exc);
                    }
                }
            }
        }

        return EmptyResult.INSTANCE;
    }
}
