/*
 * A marker interface with no members; implementing it adds no methods.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

public interface GeneratedComponent {
}
