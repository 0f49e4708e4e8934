/*
 * Receives the mobile ads SDK's initialization-complete callback; the status it is given is
 * ignored, so completion triggers no further work.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {


    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
    }
}
