package app.schedule;

import android.os.Handler;

import app.action.AnalyzerSettings;
import app.storage.PreferenceStore;
import app.wifi.WifiScanner;

/**
 * The analyzer's periodic scan: scans, then posts itself again after the interval the settings
 * give (seconds).
 */
public final class ScanScheduler implements Runnable {
    public final int kind;
    public final WifiScanner scanner;
    public final Handler handler;
    public final AnalyzerSettings settings;

    public ScanScheduler(WifiScanner scanner, Handler handler, AnalyzerSettings settings, int kind) {
        this.kind = kind;
        this.scanner = scanner;
        this.handler = handler;
        this.settings = settings;
    }

    @Override
    public void run() {
        // The scan comes before rescheduling, so the first scan runs at once.
        scanner.refresh();
        // With neither setting stored the interval is 5 s, which is 5000 ms.
        PreferenceStore preferenceStore = settings.repository;
        // The first setting falls back to the value of the second one.
        long intervalMs = Integer.parseInt(preferenceStore.getStringPreference(2131886511,
                String.valueOf(Integer.parseInt(preferenceStore.getStringPreference(2131886510, String.valueOf(5))))))
                * 1000L;
        // This runnable reschedules itself. Removing pending copies first keeps at most
        // one queued on the handler, however often run() is entered.
        handler.removeCallbacks(this);
        handler.postDelayed(this, intervalMs);
    }
}
