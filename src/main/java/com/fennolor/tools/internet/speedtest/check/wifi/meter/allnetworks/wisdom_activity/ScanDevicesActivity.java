package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.view.View;

import java.util.WeakHashMap;

import U.B_2;
import U.K_2;
import W3.b_2;
import app.ads.AdManager;
import app.firewall.HostScanFragment;
import app.history.SpeedHistoryRepository;
import d.n_2;
import p0.H_2;
import p0.a_2;

public class ScanDevicesActivity extends BaseActivity {
    public static final int INITIAL_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n_2.a(this);
        this.setContentView(2131492904);
        View view = this.findViewById(2131296816);
        InsetsListener insetsListener = new InsetsListener(0);
        WeakHashMap viewMap = K_2.a;
        B_2.l(view, insetsListener);
        // Light status bar styling is applied only outside dark mode; 8192 is the light-status-bar
        // flag, which gives dark icons.
        if (!preferences.isDarkMode()) {
            // Light status bar with dark icons.
            this.getWindow().setStatusBarColor(this.getColor(2131100661));
            this.getWindow().getDecorView().setSystemUiVisibility(8192);
        }

        HostScanFragment fragment = new HostScanFragment();

        try {
            H_2 fragmentManager = this.p();
            a_2 transaction = new a_2(fragmentManager);
            // The fragment is tagged with its simple class name; a later lookup by tag must use
            // the same name.
            transaction.e(2131296796, fragment, HostScanFragment.class.getSimpleName(), 2);
            // Commit failures are swallowed, leaving the container empty instead of crashing.
            transaction.d(true);
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void observeAdState() {
        boolean adShowing = AdManager.isAdShowing;
        // Leaving this screen goes through an interstitial; the callback runs after the ad.
        AdManager.showAd(this, b_2.B, new SpeedHistoryRepository(26, this));
    }
}
