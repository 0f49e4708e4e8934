package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Callbacks of the signal screens. Kind 9: the share chooser's result, nothing to do. Kind 10: the
 * expanded list came back from its restart button, so the measurement starts again. Kind 11: the
 * expanded list's back, after the interstitial, closes the screen.
 */
public final class ConsentErrorFactory implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ConsentErrorFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (kind == 10 && result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && result.getData().getBooleanExtra("isFromRestart", false)) {
            ((TextView) ((SignalStrengthBinding) target).actionButton).performClick();
        }
    }
}
