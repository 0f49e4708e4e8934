package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

import settings.AppPreferences;

/**
 * Runs on the UI thread when the purchase is complete.
 */
public final class PurchaseCompleteRunnable implements Runnable {
    public final PurchaseScreenActivity target;

    public PurchaseCompleteRunnable(PurchaseScreenActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PurchaseScreenActivity activity = (PurchaseScreenActivity)this.target;
        // Marked paid before leaving the screen. Either MainActivity is started, or
        // RESULT_OK (-1) is returned with "purchase" set to true; both paths then finish.
        AppPreferences.setPaidVersion(true);
        if (activity.startMainOnExit) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("purchase", true);
            activity.setResult(-1, intent);
        }
        activity.finish();
    }
}
