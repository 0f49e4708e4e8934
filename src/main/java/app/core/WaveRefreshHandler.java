/*
 * Redraws a WaterWaveProgress on a timer: each message invalidates the view and schedules the next
 * one after intervalMs. The view is held weakly, so the loop stops once it is collected.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.WaterWaveProgress;

import java.lang.ref.WeakReference;

public final class WaveRefreshHandler extends Handler {
    public int intervalMs;
    public WeakReference viewRef;

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (viewRef.get() != null) {
            ((WaterWaveProgress) viewRef.get()).invalidate();
            sendEmptyMessageDelayed(0, intervalMs);
        }
    }
}
