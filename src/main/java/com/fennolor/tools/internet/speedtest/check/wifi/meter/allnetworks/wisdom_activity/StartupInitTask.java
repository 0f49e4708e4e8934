package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass;
import com.google.android.gms.internal.play_billing.m0_2;

import F5.r_2;
import J5.d_2;
import L5.g_2;
import T5.p_2;
import W3.f_2;
import d6.u_2;
import f4.b_2;

// Coroutine body that registers the lifecycle callbacks and starts Firebase and Crashlytics once.
public final class StartupInitTask extends g_2 implements p_2 {

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((StartupInitTask) k((d_2) obj2, (u_2) obj)).n(r_2.a);
    }

    @Override
    public final d_2 k(d_2 continuation, Object obj) {
        return new StartupInitTask(2, continuation);
    }

    @Override
    public final Object n(Object obj) {
        // Must run before any other step of the body; it rethrows a failure carried in from the
        // previous resume, so do not move it into the try below.
        m0_2.q(obj);
        try {
            ApplicationClass mApplication = ApplicationClass.getInstance();
            // The flag makes the startup work happen once per process even if this task is
            // launched again; it is set before the calls so a later failure does not cause a
            // retry.
            if (!mApplication.isLocaleApplied) {
                mApplication.isLocaleApplied = true;
                try {
                    // Registration failure is swallowed on its own so Firebase and Crashlytics
                    // still start.
                    mApplication.registerActivityLifecycleCallbacks(mApplication);
                } catch (Exception ignored) {
                }
                // Firebase must be initialized before the component lookup on the next line.
                f_2.f(mApplication);
                b_2 crashlytics = (b_2) f_2.c().b(b_2.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                // Any exception, including the missing-component one above, is swallowed by the
                // outer catch; startup never fails from here.
                crashlytics.a();
            }
        } catch (Exception ignored) {
        }
        return r_2.a;
    }

    public StartupInitTask(int arity, d_2 continuation) {
        super(arity, continuation);
    }
}
