package runnables;

import android.content.Intent;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.DeviceAppDataUsageActivity;

import app.usage.DataUsageUtils;

/**
 * Runnable picked by kind. Kind 16 is DeviceAppDataUsageActivity's refreshTask: posted when the
 * usage-access settings open, it checks once a second until access is given, then opens the
 * screen again on top of the settings, which now loads the list.
 */
public final class ScreenRunnable implements Runnable {
    public final int kind;
    public final DeviceAppDataUsageActivity activity;

    public ScreenRunnable(int kind, DeviceAppDataUsageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A screen that was left meanwhile stops the checks.
        if (activity.isDestroyed()) {
            return;
        }
        if (DataUsageUtils.hasUsageStatsPermission(activity)) {
            activity.isPaused = false;
            // CLEAR_TOP finishes this instance and starts a fresh one, which finds access given.
            Intent intent = new Intent(activity, DeviceAppDataUsageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // No repost here, so the one-second checks end once access is found.
            return;
        }
        // Access is not given yet, so check again in one second on the same handler. Checks stop
        // only when access is given or the screen is destroyed.
        activity.refreshHandler.postDelayed(this, 1000);
    }
}
