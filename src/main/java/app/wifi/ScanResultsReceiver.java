/*
 * Listens for Wi-Fi scan broadcasts and calls the ScanCallback only when the scan reports updated
 * results. It also exposes a mutable registered flag and the context it was built with.
 */
package app.wifi;

import android.net.wifi.WifiManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.scan.ScanCallback;

public final class ScanResultsReceiver extends BroadcastReceiver {
    public boolean registered;
    public final Context context;
    public final ScanCallback callback;

    public ScanResultsReceiver(Context context, ScanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A null context or intent throws NullPointerException here, before any other work.
        context.getClass();
        intent.getClass();
        // Only react when the scan actually produced fresh results
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())
                && intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            // A missing updated extra defaults to false, so that broadcast is ignored just like a
            // failed scan.
            this.callback.onScanResultsUpdated();
        }
    }
}
