/*
 * Runs a countdown whose behaviour is chosen by a type code and drives periodic work for one owner
 * object. The splash form runs 12 s in 100 ms ticks and turns the elapsed time into a percentage
 * on the splash progress bar. The other form runs 60 s with a caller-given tick interval: each
 * tick calls the owner's scan or refresh method, and finish calls it once more and then starts the
 * owner's refreshTimer, so the work keeps repeating. The owner is stored as Object and cast to the
 * class that matches the type code in both callbacks.
 */
package app.firewall;

import android.os.CountDownTimer;

import app.holders.ViewBindingHolder;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.FloatTextProgressBar;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SplashActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.WifiInformationActivity;

public final class ActivityCountdownTimer extends CountDownTimer {
    // 0: WifiListFragment, 1: AutoRefreshFragment, 2: SplashActivity progress, otherwise WifiInformationActivity
    public final int type;
    /**
     * Must be an instance of the class that type selects, or onTick and onFinish throw
     * ClassCastException.
     */
    public final Object target;

    public ActivityCountdownTimer(SplashActivity splashActivity) {
        // 12000 ms in 100 ms steps gives about 120 progress updates.
        super(12000L, 100L);
        this.type = 2;
        this.target = splashActivity;
    }

    public ActivityCountdownTimer(Object owner, long interval, int timerType) {
        // 60000 ms total; the interval sets how often the owner's method runs within that minute.
        super(60000L, interval);
        this.type = timerType;
        this.target = owner;
    }

    @Override
    public final void onFinish() {
        int timerType = this.type;
        Object owner = this.target;
        switch (timerType) {
            case 0:
                WifiListFragment fragment = (WifiListFragment) owner;
                fragment.scanNetworks();
                // Starting the owner's refreshTimer begins the next 60 s cycle right after the
                // last scan.
                fragment.refreshTimer.start();
                return;
            case 1:
                AutoRefreshFragment refreshFragment = (AutoRefreshFragment) owner;
                refreshFragment.refresh();
                refreshFragment.refreshTimer.start();
                return;
            case 2:
                // The splash timer only reports progress, so finishing does nothing here.
                return;
            default:
                WifiInformationActivity wifiInformationActivity = (WifiInformationActivity) owner;
                wifiInformationActivity.refreshInfo();
                wifiInformationActivity.refreshTimer.start();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int timerType = this.type;
        Object owner = this.target;
        switch (timerType) {
            case 0:
                // A failing scan is ignored so later ticks still run; the other cases let
                // exceptions escape.
                try {
                    ((WifiListFragment) owner).scanNetworks();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                ((AutoRefreshFragment) owner).refresh();
                return;
            case 2:
                SplashActivity splashActivity = (SplashActivity) owner;
                // Elapsed time is shown as a percentage. At 6000 ms left it is (12000 - 6000) * 100 /
                // 12000 = 50.
                int progress = (int) (((12000 - millisUntilFinished) * 100) / 12000);
                ViewBindingHolder holder = splashActivity.binding;
                java.util.Objects.requireNonNull(holder);
                ((FloatTextProgressBar) holder.progressBar).setProgress(progress);
                return;
            default:
                ((WifiInformationActivity) owner).refreshInfo();
                return;
        }
    }

    private final void reset() {
    }
}
