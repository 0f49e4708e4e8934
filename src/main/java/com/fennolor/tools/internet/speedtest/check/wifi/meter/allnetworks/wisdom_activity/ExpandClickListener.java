/*
 * Routes each click, by the mode fixed at construction, to the activity's back handling, its
 * closeScreen, or its result launcher.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.view.View;

/**
 * The expanded reading list's buttons: 0 back, 1 close and restart the measurement, 2 open the
 * share screen.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final SignalStrengthExpandActivity activity;
    public final int mode;

    public ExpandClickListener(SignalStrengthExpandActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.handleBack();
                return;
            case 1:
                activity.closeScreen(true);
                return;
            default:
                // Any mode other than 0 or 1 opens sharing through the activity's launcher, with
                // fromExpand set to true.
                activity.launcher.launch(new Intent(activity, ShareSignalStrengthResultActivity.class)
                        .putExtra("fromExpand", true));
                return;
        }
    }
}
