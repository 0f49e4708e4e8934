package app.wrapper;

import android.net.wifi.WifiManager;

/**
 * Switches Wi-Fi through the WifiManager (below API 29 only).
 */
public final class WifiSwitch {
    /**
     * This is the same WifiManager the wrapper was built with; no other state is kept.
     */
    public final WifiManager wifiManager;

    public WifiSwitch(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }
}
