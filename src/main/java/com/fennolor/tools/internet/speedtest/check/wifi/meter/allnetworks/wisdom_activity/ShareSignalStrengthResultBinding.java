package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

/**
 * The views of the share screen (layout activity_share_signal_strength_result).
 */
public final class ShareSignalStrengthResultBinding {
    public final Object root;
    public final Object backButton;
    public final Object shareButton;
    public final Object recyclerView;
    public final Object titleText;

    public ShareSignalStrengthResultBinding(Object root, Object backButton, Object shareButton, Object recyclerView,
            Object titleText) {
        this.root = root;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
