package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by ActivityReadyCoroutine that the signal screen is ready: clicks its action button, which
 * starts the measurement.
 */
public final class AutoStartDispatcher implements Function1 {
    public final Object captured;

    public AutoStartDispatcher(SignalStrengthBinding captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
            ((Boolean) obj).booleanValue();
            int activityState = SignalStrengthActivity.INITIAL_STATE;
            ((TextView) ((SignalStrengthBinding) captured).actionButton).performClick();
            return Unit.INSTANCE;
    }
}
