package app.scan;

import java.util.Objects;

/**
 * One scanned network. Equal by SSID and BSSID, so a graph keeps one series per network across
 * scans.
 */
public final class ItemKey {
    public final NetworkName network;
    public final Security security;
    public final ScanSignal signal;
    public final boolean connected;

    public ItemKey(NetworkName network, Security security, ScanSignal signal, boolean connected) {
        this.network = network;
        this.security = security;
        this.signal = signal;
        this.connected = connected;
    }

    @Override
    public boolean equals(Object other) {
        // A null or non-ItemKey argument is never equal.
        if (!(other instanceof ItemKey)) {
            return false;
        }
        ItemKey key = (ItemKey) other;
        // security, signal and connected are ignored, so a network whose signal changed is still
        // the same key.
        return Objects.equals(network.ssid, key.network.ssid) && Objects.equals(network.bssid, key.network.bssid);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so sets and maps stay consistent.
        return Objects.hash(network.ssid, network.bssid);
    }
}
