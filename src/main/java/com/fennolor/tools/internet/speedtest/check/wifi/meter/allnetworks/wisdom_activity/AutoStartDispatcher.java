package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by ActivityReadyCoroutine that the signal screen is ready: clicks its action button, which
 * starts the measurement.
 */
public final class AutoStartDispatcher implements Function1 {
    public final Object binding;

    public AutoStartDispatcher(SignalStrengthBinding binding) {
        this.binding = binding;
    }

    /**
     * Clicks whatever the Boolean is; a null argument fails on unboxing. performClick runs the
     * button's listener just as a tap would.
     */
    @Override
    public final Object invoke(Object ready) {
            ((Boolean) ready).booleanValue();
            ((TextView) ((SignalStrengthBinding) binding).actionButton).performClick();
            return Unit.INSTANCE;
    }
}
