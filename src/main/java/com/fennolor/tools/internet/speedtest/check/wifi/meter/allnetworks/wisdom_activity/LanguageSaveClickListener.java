/*
 * Commits the chosen language, then goes either straight to the main screen or through an
 * interstitial whose close handler applies the locale. The value under localeRunTimeCheck is
 * copied into localeLanguagePos first, and both later paths read the locale back from that key.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.LanguageItem;

import app.core.NetworkUtils;

import app.core.SharedLists;

import ads.AdManager;

import settings.AppPreferences;

import config.AdConfig;

/**
 * Click handler for the language screen; mode 0 is back and any other mode saves the
 * chosen language.
 */
public final class LanguageSaveClickListener
        implements
                View.OnClickListener {

    public final LanguageLocaleActivity activity;
    public final int mode;

    public LanguageSaveClickListener(LanguageLocaleActivity activity, int n) {

        mode = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LanguageLocaleActivity activity;
        switch (mode) {
            case 0: {
                activity = this.activity;
                activity.handleBack();
                return;
            }

            default: {
                activity = this.activity;
                int runTimePos = AppPreferences.preferences.getInt("localeRunTimeCheck", 0);
                // apply() updates the in-memory preferences at once, so the reads below already
                // see the copied value. For example, localeRunTimeCheck 3 makes both the direct
                // path and LanguageAdClosedListener mode 1 use the language at index 3.
                AppPreferences.preferences.edit().putInt("localeLanguagePos", runTimePos).apply();
                NetworkUtils.logEvent(activity, "Lang_Change_Click");
                ArrayList<LanguageItem> list = SharedLists.languages;
                if (list.size() > 0) {
                    // When isFromCall is set, the locale is applied directly and no ad is shown.
                    if (activity.isFromCall) {
                        String localeCode = ((LanguageItem)list.get(AppPreferences.preferences.getInt("localeLanguagePos", 0))).code;
                        NetworkUtils.setAppLocale(activity, localeCode);
                        activity.openMainScreen();
                        return;
                    }
                    LanguageAdClosedListener interstitialAdClosedListener = new LanguageAdClosedListener(activity, 1);
                    // After the ad, mode 1 of the close handler applies the locale and opens the
                    // main screen.
                    AdManager.showInterstitial(activity, AdConfig.languageSaveInterstitialEnabled, interstitialAdClosedListener);
                    return;
                }
                // With no languages loaded nothing can be applied, so a message is shown and the
                // screen closes.
                Toast.makeText(activity, activity.getString(2131886593), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }
}
