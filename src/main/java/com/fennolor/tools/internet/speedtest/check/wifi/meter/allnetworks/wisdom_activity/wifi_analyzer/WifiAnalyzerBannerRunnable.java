package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer;

import android.widget.FrameLayout;
import android.view.View;

import databinding.WifiAnalyzerBinding;

import ads.AdManager;
import app.core.NetworkUtils;
import config.AdConfig;
import settings.AppPreferences;

/**
 * Shows the analyzer's banner, or hides its slot when the user paid, ads may not be requested or the
 * device is offline.
 */
public final class WifiAnalyzerBannerRunnable implements Runnable {
    public final WifiAnalyzerActivity target;

    public WifiAnalyzerBannerRunnable(WifiAnalyzerActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        WifiAnalyzerActivity activity = (WifiAnalyzerActivity)this.target;
        AppPreferences.getInstance();
        // The ad container is hidden (GONE) for paid users, when ads may not be requested,
        // or when no network is available. It is shown (VISIBLE) only right before a
        // banner load.
        if (AppPreferences.isPaidVersion() || !activity.consentManager.consentInfo.canRequestAds() || !NetworkUtils.isNetworkAvailable(activity)) {
            activity.getBinding().adContainer.setVisibility(View.GONE);
            return;
        }

        activity.getBinding().adContainer.setVisibility(View.VISIBLE);
        AdManager loader = activity.adManager;
        boolean adEnabled = AdConfig.wifiAnalyzerBannerEnabled;
        WifiAnalyzerBinding binding = activity.getBinding();
        String adKey = activity.getString(2131886124);
        loader.loadBanner(adEnabled, (FrameLayout)binding.adContainer, adKey, true);
        return;
    }
}
