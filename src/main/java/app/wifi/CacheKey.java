/*
 * Identifies a cached Wi-Fi network by its BSSID and SSID pair. Two keys are equal only when both
 * strings match, and the hash mixes both, so the class works as a hash map key.
 */
package app.wifi;

import runtime.Checks;

public final class CacheKey {
    public final String bssid;
    public final String ssid;

    public CacheKey(String bssid, String ssid) {
        this.bssid = bssid;
        this.ssid = ssid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        String otherBssid = cacheKey.bssid;
        // Checks.areEqual compares each field in turn, so the same SSID seen from two different
        // BSSIDs gives two distinct keys.
        if (!Checks.areEqual(this.bssid, otherBssid)) {
            return false;
        }
        String otherSsid = cacheKey.ssid;
        if (!Checks.areEqual(this.ssid, otherSsid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the BSSID hash plus the SSID hash, so swapping the two values
        // usually changes the hash.
        int result = this.bssid.hashCode();
        return (result * 31) + this.ssid.hashCode();
    }

    @Override
    public String toString() {
        return "CacheKey(bssid=" + this.bssid + ", ssid=" + this.ssid + ")";
    }
}
