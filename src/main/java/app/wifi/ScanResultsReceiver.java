package app.wifi;

import runtime.Checks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import scanner.ScanListener;
import callbacks.ScanCallback;

public final class ScanResultsReceiver extends BroadcastReceiver {
    /**
     * Never read or set by this receiver.
     */
    public boolean scanPending;
    public final ScanListener scanner;
    public final ScanCallback callback;

    public ScanResultsReceiver(ScanListener wifi, ScanCallback callback) {
        this.scanner = wifi;
        this.callback = callback;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Throws on a null context or intent before any work.
        Checks.checkParameterNotNull("context", context);
        Checks.checkParameterNotNull("intent", intent);
        // Only react when the scan actually produced fresh results
        if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())
                && intent.getBooleanExtra("resultsUpdated", false)) {
            this.callback.onScanResultsUpdated();
        }
    }
}
