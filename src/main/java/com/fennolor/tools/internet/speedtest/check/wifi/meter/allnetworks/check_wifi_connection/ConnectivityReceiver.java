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

    public static ConnectivityListener listener;

    public ConnectivityReceiver()
    {
    }

    public final void onReceive(Context context, Intent intent)
    {
        Log.i("ContentValues", "onReceive: ");
        // Reads the active network again on every broadcast, not from the intent extras.
        NetworkInfo networkinfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        boolean flag;
        // Reports connected if the helper check passes or if the active network is connected or
        // connecting; a null network counts as disconnected unless the helper says otherwise.
        if (NetworkUtils.isNetworkAvailable(context) || networkinfo != null && networkinfo.isConnectedOrConnecting())
        {
            flag = true;
        } else
        {
            flag = false;
        }
        NetworkInfo networkinfo1 = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (networkinfo1 != null)
        {
            // Type 1 is ConnectivityManager.TYPE_WIFI; both branches only read the type.
            if (networkinfo1.getType() == 1)
            {
                networkinfo1.getType();
            } else
            {
                networkinfo1.getType();
            }
        }
        // Only one static listener is notified; with none registered, the result is dropped.
        if (listener != null)
        {
            listener.onNetworkConnectionChanged(flag);
        }
    }
}
