/*
 * Holds a network's SSID and BSSID, the pair that ItemKey compares on.
 */
package app.scan;

public final class NetworkName {
    public final String ssid;
    public final String bssid;

    public NetworkName(String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
    }
}
