/*
 * Runs after an interstitial ad on the language screen closes. Mode 0 stores the selected position
 * under localeLanguagePos, if one is set, and closes the screen. Any other mode applies the locale
 * of the stored position from the shared language list and opens the main screen.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import java.util.ArrayList;

import app.model.LanguageItem;

import app.core.NetworkUtils;

import app.core.SharedLists;

import interstitial.AdCloseListener;

import settings.AppPreferences;

public final class LanguageAdClosedListener
        implements
                AdCloseListener {

    public final int mode;
    public final LanguageLocaleActivity activity;

    public LanguageAdClosedListener(LanguageLocaleActivity activity, int n) {

        mode = n;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        LanguageLocaleActivity activity;
        switch (mode) {
            case 0: {
                activity = this.activity;
                int positionInLanguageActivity = activity.selectedLanguagePos;
                // -1 means no language was picked, so the stored choice is left unchanged.
                if (positionInLanguageActivity != -1) {
                    AppPreferences.preferences.edit().putInt("localeLanguagePos", positionInLanguageActivity).apply();
                }
                activity.finish();
                return;
            }

            default: {
                activity = this.activity;
                ArrayList<LanguageItem> list = SharedLists.languages;
                // Falls back to position 0 when nothing is stored; a stored position past the end
                // of the list makes get throw.
                String localeCode = list.get(AppPreferences.preferences.getInt("localeLanguagePos", 0)).code;
                NetworkUtils.setAppLocale(activity, localeCode);
                activity.openMainScreen();
            }
        }
    }
}
