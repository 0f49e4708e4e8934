/*
 * VPN service whose tunnel admits only the packages marked true in the preference file for the
 * active connection type. Commands arrive as a ServiceAction in the intent's "Command" extra:
 * start builds the tunnel if none exists, reload closes and rebuilds it, and stop closes it and
 * ends the service. Two receivers, registered in onCreate and unregistered in onDestroy, react to
 * connectivity changes and newly installed packages. The static reload lets other code request a
 * rebuild for one connection type.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import java.io.IOException;
import java.util.Map;

import app.jalbevik.NetworkChangeReceiver;
import app.jalbevik.ServiceAction;

/**
 * Local VPN that takes in only the apps blocked for the current network (preferences "wifi" on
 * Wi-Fi, "other" otherwise, package name -> blocked) and never forwards their packets.
 */
public class JalbeVikService extends VpnService {
    private static final String TAG = "NetGuard.Service";

    private ParcelFileDescriptor vpn;
    private NetworkChangeReceiver connectivityReceiver;
    private NetworkChangeReceiver packageAddedReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        connectivityReceiver = new NetworkChangeReceiver(this, 0);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        packageAddedReceiver = new NetworkChangeReceiver(this, 1);
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package-added broadcasts carry a package: data URI, so the filter needs this scheme to
        // match them.
        packageFilter.addDataScheme("package");
        registerReceiver(packageAddedReceiver, packageFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system carries no intent: start again.
        ServiceAction command = intent == null ? ServiceAction.start : (ServiceAction) intent.getSerializableExtra("Command");
        Log.i(TAG, "Command " + command);
        // An intent without a usable Command extra is logged and ignored, but the service stays
        // sticky.
        if (command == null) {
            return START_STICKY;
        }
        switch (command) {
            case start:
                // Start keeps an existing tunnel; if the last build returned null, the next start
                // tries again.
                if (vpn == null) {
                    vpn = startVpn();
                }
                break;
            case reload:
                stopVpn();
                vpn = startVpn();
                break;
            case stop:
                stopVpn();
                stopSelf();
                break;
        }
        return START_STICKY;
    }

    private ParcelFileDescriptor startVpn() {
        boolean wifi = isWifi(this);
        Builder builder = new Builder();
        builder.setSession(getString(R.string.app_name));
        builder.addAddress("10.1.10.1", 32);
        // The default route sends all IPv4 traffic of the allowed apps into the tunnel.
        builder.addRoute("0.0.0.0", 0);
        // Counts only the packages actually added; uninstalled names and entries whose value is
        // not Boolean true are skipped.
        int blocked = 0;
        for (Map.Entry<String, ?> entry : getSharedPreferences(wifi ? "wifi" : "other", MODE_PRIVATE).getAll().entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                try {
                    builder.addAllowedApplication(entry.getKey());
                    blocked++;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(TAG, "Not installed " + entry.getKey());
                }
            }
        }
        // A VPN without allowed applications would take in every app, so none is built.
        if (blocked == 0) {
            return null;
        }
        Log.i(TAG, "Blocking " + blocked + " apps, wifi=" + wifi);
        return builder.establish();
    }

    private void stopVpn() {
        if (vpn != null) {
            try {
                vpn.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
            // The field is cleared even if close failed, so a later start builds a new tunnel.
            vpn = null;
        }
    }

    @Override
    public void onDestroy() {
        stopVpn();
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(packageAddedReceiver);
        super.onDestroy();
    }

    private static boolean isWifi(Context context) {
        // No active network counts as not Wi-Fi, so the "other" list applies.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Rebuilds the VPN when network is null or names the current one ("wifi", or "other" for any
     * other connection).
     */
    public static void reload(Context context, String network) {
        boolean wifi = isWifi(context);
        // A null network always reloads; "wifi" reloads only on Wi-Fi, and any other name only off
        // Wi-Fi, so "other" while on Wi-Fi does nothing.
        if (network == null || ("wifi".equals(network) ? wifi : !wifi)) {
            Intent intent = new Intent(context, JalbeVikService.class);
            intent.putExtra("Command", ServiceAction.reload);
            context.startService(intent);
        }
    }
}
