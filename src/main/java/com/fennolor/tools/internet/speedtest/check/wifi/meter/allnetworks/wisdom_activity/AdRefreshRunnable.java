/*
 * Runnable for SignalStrengthActivity with two jobs chosen by mode. Mode 0 shows or hides the
 * banner container and requests a banner. Every other mode updates the signal readings and reposts
 * whatever runnable the activity holds in refreshRunnable, which forms a one-second polling loop
 * that ends once the activity is finishing or destroyed.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Handler;
import android.widget.FrameLayout;
import android.view.View;

import config.AdConfig;
import app.core.NetworkUtils;
import settings.AppPreferences;

public final class AdRefreshRunnable implements Runnable {
    /**
     * 0 selects the banner path, and any other value selects the refresh path.
     */
    public final int mode;
    public final SignalStrengthActivity screen;

    public AdRefreshRunnable(SignalStrengthActivity signalStrengthActivity, int mode) {
        this.mode = mode;
        this.screen = signalStrengthActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        SignalStrengthActivity signalStrengthActivity = this.screen;
        switch (mode) {
            case 0:
                AppPreferences.getInstance().getClass();
                // Any one of three conditions hides the container: a paid version, consent that
                // does not allow ad requests, or no available network.
                if (AppPreferences.isPaidVersion() || !signalStrengthActivity.consentManager.consentInfo.canRequestAds() || !NetworkUtils.isNetworkAvailable(signalStrengthActivity)) {
                    ((FrameLayout) signalStrengthActivity.getBinding().frameLayout).setVisibility(View.GONE);
                    return;
                }
                ((FrameLayout) signalStrengthActivity.getBinding().frameLayout).setVisibility(View.VISIBLE);
                // The banner is loaded into the same container that was just made visible, using
                // an ad unit string taken from the activity's resources.
                signalStrengthActivity.adManager.loadBanner(AdConfig.signalStrengthBannerEnabled, (FrameLayout) signalStrengthActivity.getBinding().frameLayout, signalStrengthActivity.getString(2131886124), true);
                return;
            default:
                try {
                    // Refresh the readings and schedule the next run in one second
                    if (!signalStrengthActivity.isFinishing() && !signalStrengthActivity.isDestroyed()) {
                        signalStrengthActivity.updateSignalStrength();
                        Handler handler = signalStrengthActivity.getHandler();
                        AdRefreshRunnable runnable = signalStrengthActivity.refreshRunnable;
                        // The activity's refreshRunnable field is posted rather than this
                        // instance, so the loop continues only while that field holds a
                        // non-zero-mode runnable.
                        handler.postDelayed(runnable, 1000L);
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
