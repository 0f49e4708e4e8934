/*
 * Builds one ItemKey per result of the buffer's newest scan, pairing its name, security and signal
 * with whether its BSSID is the connected one, then orders the keys by RSSI, highest first.
 */
package app.transform;

import android.net.wifi.ScanResult;

import app.buffer.ScanBuffer;
import app.scan.ItemKey;
import app.scan.NetworkName;
import app.scan.ScanSignal;
import app.scan.Security;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the newest buffered scan into the analyzer's network list, strongest first.
 */
public final class ResultTransformer {
    public final int kind;
    public final ScanBuffer buffer;

    public ResultTransformer(int kind, ScanBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }

    public List<ItemKey> transform(String connectedBssid) {
        List<ItemKey> keys = new ArrayList<>();
        for (ScanResult result : buffer.latest()) {
            // A null SSID is passed on as an empty string.
            String ssid = result.SSID == null ? "" : result.SSID;
            // The connected flag is false when either the result's BSSID or connectedBssid is
            // null.
            keys.add(new ItemKey(new NetworkName(ssid, result.BSSID), new Security(result.capabilities),
                    new ScanSignal(result.frequency, result.level), result.BSSID != null && result.BSSID.equals(connectedBssid)));
        }
        // Descending RSSI: -40 sorts before -70, and equal values keep the buffer's order because
        // List.sort is stable.
        keys.sort((a, b) -> Integer.compare(b.signal.rssi, a.signal.rssi));
        return keys;
    }
}
