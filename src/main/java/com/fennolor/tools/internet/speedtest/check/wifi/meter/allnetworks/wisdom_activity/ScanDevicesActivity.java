/*
 * Hosts a HostScanFragment in a full-screen activity. onCreate enables edge-to-edge drawing, sets
 * the layout, installs an insets listener on one view, switches to a light status bar when dark
 * mode is off, and places the fragment in its container. Back presses go through AdManager.showAd,
 * using the back-interstitial config flag and a FinishOnAdCloseListener built with this activity.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.AdManager;
import config.AdConfig;
import settings.AppPreferences;
import app.firewall.HostScanFragment;
import app.history.FinishOnAdCloseListener;

public class ScanDevicesActivity extends BaseActivity {
    public static final int INITIAL_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(2131492904);
        View view = this.findViewById(2131296816);
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(0));
        // In dark mode the window keeps its default status bar color and icon style.
        if (!AppPreferences.isDarkMode()) {
            // Light status bar with dark icons.
            this.getWindow().setStatusBarColor(this.getColor(2131100661));
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        HostScanFragment fragment = new HostScanFragment();

        try {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The tag is the fragment's simple class name, and replace removes any fragment
            // already in that container.
            transaction.replace(2131296796, fragment, HostScanFragment.class.getSimpleName());
            // commitAllowingStateLoss does not throw if state was already saved, and the
            // surrounding catch swallows any other failure, so onCreate still completes.
            transaction.commitAllowingStateLoss();
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void handleBack() {
        AdManager.showAd(this, AdConfig.scanDevicesBackInterstitialEnabled, new FinishOnAdCloseListener(26, this));
    }
}
