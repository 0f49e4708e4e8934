/*
 * Runs one ping-screen action chosen by mode. Mode 0 starts the ping, 1 restarts it, 3 runs the
 * timed ping, 2 shows or hides the banner, and any other value stops the ping.
 * NetworkPingClickListener starts modes 0, 1, 3 and 4 on new threads. Exceptions from the ping
 * calls are printed and swallowed, so the thread ends without rethrowing.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.FrameLayout;
import android.view.View;

import databinding.NetworkPingBinding;

import ads.AdManager;

import config.AdConfig;

import settings.AppPreferences;

import app.core.NetworkUtils;

public final class NetworkPingRunnable
        implements
                Runnable {

    public final int mode;
    public final NetworkPingActivity activity;

    public NetworkPingRunnable(NetworkPingActivity networkPingActivity, int n) {

        mode = n;
        activity = networkPingActivity;
    }

    @Override
    public final void run() {
        NetworkPingActivity networkPingActivity;
        switch (mode) {
            case 0: {
                networkPingActivity = activity;
                try {
                    networkPingActivity.startPing();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            case 1: {
                networkPingActivity = activity;
                try {
                    networkPingActivity.restartPing();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            case 2: {
                networkPingActivity = activity;
                AppPreferences.getInstance();
                // The banner shows only in the free version, when ads may be requested and the
                // device is online; otherwise its container is hidden.
                if (!AppPreferences.isPaidVersion() && networkPingActivity.consentManager.consentInfo.canRequestAds() && NetworkUtils.isNetworkAvailable(networkPingActivity)) {
                    networkPingActivity.getBinding().adContainer.setVisibility(View.VISIBLE);
                    // The banner goes into the ad container made visible just above, with the
                    // config flag and a string resource.
                    AdManager bannerManager = networkPingActivity.adManager;
                    boolean bannerEnabled = AdConfig.networkPingBannerEnabled;
                    NetworkPingBinding binding = networkPingActivity.getBinding();
                    String string = networkPingActivity.getString(2131886124);
                    bannerManager.showBanner(bannerEnabled, (FrameLayout)binding.adContainer, string, true);
                } else {
                    // For paid users, missing consent or no network, the container is set to GONE,
                    // so it takes no layout space.
                    networkPingActivity.getBinding().adContainer.setVisibility(View.GONE);
                }
                return;
            }

            case 3: {
                networkPingActivity = activity;
                try {
                    networkPingActivity.pingWithTimeout();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Reached only by modes with no case above, such as 4 from the stop button; cases 0 to 3
        // all return first.
        networkPingActivity = activity;
        try {
            networkPingActivity.stopPing();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
