/*
 * Pairs the ping screen with a long timestamp value, and only stores both.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

public final class PingTimestamp {

    public final NetworkPingActivity activity;
    public final long timestamp;

    public PingTimestamp(NetworkPingActivity activity, long timestamp) {

        this.activity = activity;
        this.timestamp = timestamp;
    }
}
