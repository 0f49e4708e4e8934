/*
 * Declares an empty marker interface with no methods.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

public interface Marker {
}
