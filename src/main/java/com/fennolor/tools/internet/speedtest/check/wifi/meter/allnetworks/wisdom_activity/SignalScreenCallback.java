package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import interstitial.AdCloseListener;

/**
 * Callbacks of the signal screens. Kind 9: the share chooser's result, nothing to do. Kind 10: the
 * expanded list came back from its restart button, so the measurement starts again. Kind 11: the
 * expanded list's back, after the interstitial, closes the screen. Kind 12: the share screen's
 * result to the expanded list, read and left.
 */
public final class SignalScreenCallback implements ActivityResultCallback<ActivityResult>, AdCloseListener {
    public final int kind;
    public final Object target;

    public SignalScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (kind == 12) {
            ActivityResult resultData = result;
            // Only result code -1 with a non-null Intent reaches the extra read. Any other code, or
            // null data, does nothing.
            if (resultData.getResultCode() == Activity.RESULT_OK) {
                Intent intent = resultData.getData();
                if (intent != null) {
                    intent.getBooleanExtra("goBack", false);
                }
            }
        }
        if (kind == 10 && result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && result.getData().getBooleanExtra("isFromRestart", false)) {
            ((TextView) ((SignalStrengthBinding) target).actionButton).performClick();
        }
    }

    @Override
    public final void onAdClosed() {
        if (kind == 11) {
            ((SignalStrengthExpandActivity) target).closeScreen(false);
        }
    }
}
