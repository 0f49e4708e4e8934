/*
 * Moves the splash screen onward. onFinished hands control back to the activity's
 * loadAdsAndNavigate, and onAdClosed picks the next screen. The activity's nextScreenStarted flag
 * makes onAdClosed act only once. Screens are tried in order (language picker, purchase screen,
 * main screen), each gated by an AdConfig switch and a condition, and each route that starts a
 * screen finishes the splash.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

import app.core.Callback;
import interstitial.AdCloseListener;
import settings.AppPreferences;
import app.core.NetworkUtils;
import config.AdConfig;

public final class SplashAdListener implements Callback, AdCloseListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;

    }


    @Override
    public void onFinished() {

        activity.loadAdsAndNavigate();
    }

    @Override
    public void onAdClosed() {

        if (activity.nextScreenStarted) return;
        activity.nextScreenStarted = true;

        // 1. Language screen
        if (AdConfig.afterSplashLanguageEnabled) {


            // A missing key counts as true, so the picker keeps opening until
            // LanguageLocaleActivity.openMainScreen stores false.
            if (AppPreferences.preferences.getBoolean("localeScreenEnable", true)) {

                activity.startActivity(new Intent(activity, LanguageLocaleActivity.class)
                        .putExtra("isFromCall", true)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();

                return;
            }
        }

        // 2. Purchase screen
        if (AdConfig.afterSplashPurchaseEnabled) {
            // Offered only to unpaid users who are currently online; otherwise control falls
            // through to the main screen.
            if (!AppPreferences.isPaidVersion()
                    && NetworkUtils.isNetworkAvailable(activity)) {

                activity.startActivity(new Intent(activity, PurchaseScreenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("isFromCall", true));
                activity.finish();

                return;
            }
        }

        // 3. Main screen
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
