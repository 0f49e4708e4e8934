/*
 * Responds to a received broadcast by working out whether the device has a connection. It then
 * hands the result to the single static listener, if one is set.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.check_wifi_connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import listener.ConnectivityListener;


import app.core.NetworkUtils;

public class ConnectivityReceiver extends BroadcastReceiver
{

    /**
     * Static, so only one listener receives results at a time; while it is null the result is
     * dropped.
     */
    public static ConnectivityListener listener;

    public ConnectivityReceiver()
    {
    }

    public final void onReceive(Context context, Intent intent)
    {
        Log.i("ContentValues", "onReceive: ");
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected;
        // Connected if the NetworkUtils check succeeds, or if the active network reports connected
        // or connecting. With no active network and a failed check, the result is false.
        if (NetworkUtils.isNetworkAvailable(context) || activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
        {
            isConnected = true;
        } else
        {
            isConnected = false;
        }
        NetworkInfo typeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (typeNetworkInfo != null)
        {
            if (typeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                typeNetworkInfo.getType();
            } else
            {
                typeNetworkInfo.getType();
            }
        }
        if (listener != null)
        {
            listener.onNetworkConnectionChanged(isConnected);
        }
    }
}
