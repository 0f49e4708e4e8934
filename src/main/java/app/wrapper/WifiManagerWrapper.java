/*
 * Wraps WifiManager calls so that callers of the two scan methods get a boolean or a non-null list
 * instead of exceptions, and get a null BSSID when there is no connection info.
 */
package app.wrapper;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.List;

/**
 * The analyzer's access to the WifiManager: scan requests, results and the connected BSSID.
 */
public final class WifiManagerWrapper {
    public final WifiManager wifiManager;
    public final WifiSwitch wifiSwitch;

    public WifiManagerWrapper(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        this.wifiSwitch = new WifiSwitch(wifiManager);
    }

    public boolean startScan() {
        // Any exception from the system call is reported as a scan that did not start.
        try {
            return wifiManager.startScan();
        } catch (Exception e) {
            return false;
        }
    }

    public List<ScanResult> scanResults() {
        try {
            List<ScanResult> results = wifiManager.getScanResults();
            // Both a null list and an exception yield an empty list, so callers can iterate
            // without checks.
            return results == null ? Collections.emptyList() : results;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public String connectedBssid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }
}
