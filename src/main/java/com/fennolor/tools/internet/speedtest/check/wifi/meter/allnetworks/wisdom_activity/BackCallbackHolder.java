package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import androidx.activity.OnBackPressedCallback;

/**
 * The back-press callback of a screen: back goes to the screen's handleBack().
 */
public final class BackCallbackHolder extends OnBackPressedCallback {
    public Object owner;

    public int kind;

    public BackCallbackHolder(BaseActivity owner) {
        super(true);
        kind = 0;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        ((BaseActivity) owner).handleBack();
    }
}
