package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available listener of every screen; mode 0 runs the screen's inject() once its context
 * is there.
 */
public final class ContextInjectListener
implements OnContextAvailableListener {

    public final int mode;
    public final BaseActivity owner;

    /**
     * With any mode other than 0, the listener does nothing when the context arrives.
     */
    public ContextInjectListener(BaseActivity baseActivity, int n) {

        mode = n;
        owner = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Mode 0 runs injection on the owner once its context is there.
        switch (mode) {
            case 0: {
                owner.inject();
                break;
            }
        }
    }
}
