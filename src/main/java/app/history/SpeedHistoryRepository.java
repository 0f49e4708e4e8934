package app.history;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ScanDevicesActivity;

import interstitial.AdCloseListener;

/** What runs after the back interstitial of a screen has closed: kind 26 closes the device scan. */
public final class SpeedHistoryRepository implements AdCloseListener {
    public final int kind;
    public final Object target;

    public SpeedHistoryRepository(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            default:
                ((ScanDevicesActivity) this.target).finish();
                break;
        }
    }
}
