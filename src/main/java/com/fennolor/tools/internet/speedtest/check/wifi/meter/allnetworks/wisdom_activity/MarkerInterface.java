/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

public interface MarkerInterface {
}
