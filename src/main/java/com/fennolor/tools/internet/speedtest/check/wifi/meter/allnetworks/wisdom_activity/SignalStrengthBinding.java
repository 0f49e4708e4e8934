package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

/**
 * The views of the signal strength screen (layout activity_signal_strength) that the screen and its
 * helpers use; SignalStrengthActivity.onCreate fills it after its lookups.
 */
public final class SignalStrengthBinding {
    public Object root;
    public Object backButton;
    public Object frameLayout;
    public Object iconButton;
    public Object scrollView;
    public Object contentLayout;
    public Object recyclerView;
    public Object speedometer;
    public Object refreshLayout;
    public Object actionButton;
    public Object statusText;
    public Object rssiValue;
}
