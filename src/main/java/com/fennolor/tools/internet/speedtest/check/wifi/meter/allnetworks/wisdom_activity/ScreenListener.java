/*
 * Declares no methods, so implementing it adds no behaviour or obligations.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

public interface ScreenListener {}
