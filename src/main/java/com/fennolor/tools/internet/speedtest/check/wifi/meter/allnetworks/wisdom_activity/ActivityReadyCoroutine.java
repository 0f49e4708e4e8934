package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import store.ActionDispatcher;
import com.google.android.gms.internal.play_billing.m0_2;
import continuations.Resumable;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import results.Done;
import tasks.TaskScope;

/**
 * Coroutine body that reports TRUE to the callback only if the signal screen is still usable when
 * it runs.
 */
public final class ActivityReadyCoroutine extends SuspendBlock implements BinaryFunction {
    public final SignalStrengthActivity hostActivity;
    public final ActionDispatcher resultCallback;

    public ActivityReadyCoroutine(SignalStrengthActivity activity, ActionDispatcher callback, Resumable continuation) {
        super(2, continuation);
        this.hostActivity = activity;
        this.resultCallback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Builds a fresh instance for this call and runs it at once.
        return ((ActivityReadyCoroutine) create((Resumable) p1, (TaskScope) p0)).invokeSuspend(Done.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable completion, Object obj) {
        return new ActivityReadyCoroutine(this.hostActivity, this.resultCallback, completion);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        m0_2.q(state);
        SignalStrengthActivity activity = this.hostActivity;
        // All three checks are needed, so nothing is dispatched to a screen that is paused,
        // finishing or destroyed. When they fail, the callback is simply never called.
        if (activity.isScreenActive && !activity.isDestroyed() && !activity.isFinishing()) {
            this.resultCallback.dispatch(Boolean.TRUE);
        }
        return Done.INSTANCE;
    }
}
