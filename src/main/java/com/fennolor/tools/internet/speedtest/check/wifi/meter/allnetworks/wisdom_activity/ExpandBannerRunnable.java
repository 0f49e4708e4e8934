/*
 * Decides on each run whether the banner slot is shown. It checks paid version, ad consent and
 * connectivity in that order, and the first that fails hides the slot with GONE so it takes no
 * space.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.FrameLayout;
import android.view.View;

import ads.AdManager;
import app.core.NetworkUtils;
import config.AdConfig;
import settings.AppPreferences;

/**
 * Shows the expanded reading list's banner, or hides its slot when the user paid, ads may not be
 * requested or the device is offline.
 */
public final class ExpandBannerRunnable implements Runnable {
    public final SignalStrengthExpandActivity activity;

    public ExpandBannerRunnable(SignalStrengthExpandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
            SignalStrengthExpandActivity activity = this.activity;
            AppPreferences.getInstance();
            if (AppPreferences.isPaidVersion() || !activity.consentManager.consentInfo.canRequestAds() || !NetworkUtils.isNetworkAvailable(activity)) {
                ((FrameLayout)activity.getBinding().adContainer).setVisibility(View.GONE);
                return;
            }

            ((FrameLayout)activity.getBinding().adContainer).setVisibility(View.VISIBLE);
            AdManager loader = activity.adManager;
            // The config flag is passed on unchanged; its effect is up to loadBanner.
            boolean adEnabled = AdConfig.signalStrengthExpandBannerEnabled;
            SignalStrengthExpandBinding binding = activity.getBinding();
            String adKey = activity.getString(2131886293);
            loader.loadBanner(adEnabled, (FrameLayout)binding.adContainer, adKey, true);
            return;
    }
}
