/*
 * Runs as a suspend lambda that, when it resumes, checks whether its SignalStrengthActivity is
 * still usable and, if so, passes Boolean.TRUE to its AutoStartDispatcher.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignalStrengthActivity hostActivity;
    public final AutoStartDispatcher resultCallback;

    public ActivityReadyCoroutine(SignalStrengthActivity activity, AutoStartDispatcher callback, Continuation continuation) {
        super(2, continuation);
        this.hostActivity = activity;
        this.resultCallback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh copy through create and runs it straight away with Unit as the
        // result.
        return ((ActivityReadyCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActivityReadyCoroutine(this.hostActivity, this.resultCallback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        SignalStrengthActivity activity = this.hostActivity;
        // The callback fires only when isScreenActive is set and the activity is neither destroyed
        // nor finishing; otherwise nothing is reported.
        if (activity.isScreenActive && !activity.isDestroyed() && !activity.isFinishing()) {
            this.resultCallback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
