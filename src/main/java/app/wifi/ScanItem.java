/*
 * Pairs a Wi-Fi scan result with an integer position as immutable fields.
 */
package app.wifi;

import android.net.wifi.ScanResult;

public final class ScanItem {
    public final ScanResult result;
    public final int position;

    public ScanItem(ScanResult result, int position) {
        this.result = result;
        this.position = position;
    }
}
