/*
 * Receives broadcasts and asks JalbeVikService to reload, using the mode chosen at construction.
 * Type 0 logs the intent and reloads only when EXTRA_NETWORK_TYPE is TYPE_WIFI. Any other type
 * logs the intent and reloads on every broadcast.
 */
package app.jalbevik;

import android.net.ConnectivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker.JalbeVikService;

import debug.DebugLog;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "NetGuard.Service";

    public final JalbeVikService service;
    public final int type;

    public NetworkChangeReceiver(JalbeVikService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type){
            case 0:
                Log.i(TAG, "Received " + intent);
                DebugLog.logIntent(intent, TAG);
                // only react when the change concerns a Wi-Fi network
                if (!intent.hasExtra(ConnectivityManager.EXTRA_NETWORK_TYPE) || intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, 8) != ConnectivityManager.TYPE_WIFI) {
                    return;
                } else {
                    // Passes null rather than a file name, unlike the list toggles, which pass
                    // "wifi" or "other".
                    JalbeVikService.reload(service, null);
                    return;
                }
            default:
                Log.i(TAG, "Received " + intent);
                DebugLog.logIntent(intent, TAG);
                JalbeVikService.reload(service, null);
                return;
        }
    }
}
