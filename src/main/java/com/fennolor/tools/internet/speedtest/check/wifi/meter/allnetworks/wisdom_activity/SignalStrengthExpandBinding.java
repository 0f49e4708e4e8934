package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

/**
 * The views of the expanded readings screen (layout activity_signal_strength_expand).
 */
public final class SignalStrengthExpandBinding {
    public final Object root;
    public final Object closeButton;
    public final Object expandButton;
    public final Object adContainer;
    public final Object contentLayout;
    public final Object recyclerView;
    public final Object backIcon;

    public SignalStrengthExpandBinding(Object root, Object closeButton, Object expandButton, Object adContainer,
            Object contentLayout, Object recyclerView, Object backIcon) {
        this.root = root;
        this.closeButton = closeButton;
        this.expandButton = expandButton;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.backIcon = backIcon;
    }
}
