package app.history;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.HistoryActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ScanDevicesActivity;

import interstitial.AdCloseListener;

/**
 * Runs when the interstitial shown on leaving a screen is closed (or none was shown): it finishes
 * the screen it wraps, chosen by kind.
 */
public class FinishOnAdCloseListener implements AdCloseListener {
    public final int kind;
    public final Object target;

    /**
     * kind decides which activity class target is cast to in onAdClosed. A mismatched pair throws
     * ClassCastException.
     */
    public FinishOnAdCloseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            // Kind 25 wraps a HistoryActivity; every other kind reaching this method must wrap a
            // ScanDevicesActivity.
            case 25:
                ((HistoryActivity) this.target).finish();
                break;
            default:
                ((ScanDevicesActivity) this.target).finish();
                break;
        }
    }
}
