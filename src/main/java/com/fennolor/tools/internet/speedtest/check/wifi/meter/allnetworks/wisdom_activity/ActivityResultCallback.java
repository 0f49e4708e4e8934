package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * One callback class whose behaviour is chosen by mode, so a single type can serve two different
 * result hooks.
 */
public final class ActivityResultCallback
implements OnContextAvailableListener {

    public final int mode;
    public final BaseActivity owner;

    public ActivityResultCallback(BaseActivity baseActivity, int n) {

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
