package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_services;

import jobs.ActionRunnable;

import messaging.PushMessage;

import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import collections.DataMap;

/**
 * Reads the data payload of a push message and posts a main-thread action when the package it
 * names is absent or disabled.
 */
public class MyMessageNotificaionService  extends FirebaseMessagingService {
    public DataMap messageData;
    public static int instanceCount;

    @Override
    public final void c(PushMessage remoteMessage) {
        // Build the data map from the message bundle on first access
        if (remoteMessage.data == null) {
            // System keys with the "google." or "gcm." prefix, plus "from", "message_type" and
            // "collapse_key", are left out, and so are values that are not strings.
            DataMap collected = new DataMap(0);
            BaseBundle bundle = remoteMessage.bundle;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, text);
                    }
                }
            }
            // Stored on the message so later reads reuse the map.
            remoteMessage.data = collected;
        }
        messageData = remoteMessage.data;
        if (!messageData.isEmpty()) {
            try {
                // The package name is whatever follows the first 46 characters of "app_url"; a
                // missing or shorter value throws and is swallowed below.
                String urlString = ((String) messageData.get("app_url")).substring(46);
                PackageManager pm = getPackageManager();
                boolean isFound = false;
                try {
                    // A package that is not installed counts the same as one that is disabled.
                    isFound = pm.getApplicationInfo(urlString, 0).enabled;
                } catch (PackageManager.NameNotFoundException e) { }
                if (!isFound){
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(25, this));
                }
            }catch (Exception e){}
        }
        }
}
