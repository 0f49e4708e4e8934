package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.app.Activity;
import android.view.View;

/**
 * Click handler for the info dialog's controls. Both modes make the same dismissInfoDialog call,
 * so the mode only tells the instances apart.
 */
public final class InfoDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SignalStrengthActivity screen;
    public final Activity activity;

    /**
     * Screen and activity are stored separately, though DialogOpenClickListener passes the same
     * object for both.
     */
    public InfoDialogClickListener(SignalStrengthActivity signalStrengthActivity, Activity activity, int mode) {
        this.mode = mode;
        this.screen = signalStrengthActivity;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        int mode = this.mode;
        Activity activity = this.activity;
        SignalStrengthActivity signalStrengthActivity = this.screen;
        // Mode 0 and every other value make the same call, passing the stored activity rather than
        // the screen.
        switch (mode) {
            case 0:
                signalStrengthActivity.dismissInfoDialog(activity);
                return;
            default:
                signalStrengthActivity.dismissInfoDialog(activity);
                return;
        }

    }
}
