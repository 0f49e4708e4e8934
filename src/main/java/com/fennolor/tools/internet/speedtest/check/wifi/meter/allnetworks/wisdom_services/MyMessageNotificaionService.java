/*
 * When a data message arrives, takes the "app_url" entry, drops its first 46 characters to get a
 * package name and checks whether that package is installed and enabled. If it is not,
 * ActionRunnable(25, this) is posted to the main thread. All failures are silently ignored.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_services;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyMessageNotificaionService  extends FirebaseMessagingService {
    public Map<String, String> messageData;
    public static int instanceCount;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        messageData = remoteMessage.getData();
        // Messages without a data payload are ignored.
        if (!messageData.isEmpty()) {
            try {
                // A missing "app_url" entry or one shorter than 46 characters throws and is caught
                // by the outer catch below.
                String packageName = messageData.get("app_url").substring(46);
                PackageManager pm = getPackageManager();
                boolean isEnabled = false;
                try {
                    // NameNotFoundException leaves isEnabled false, so an uninstalled package is
                    // treated the same as a disabled one.
                    isEnabled = pm.getApplicationInfo(packageName, 0).enabled;
                } catch (PackageManager.NameNotFoundException e) { }
                if (!isEnabled){
                    // The work is posted to the main looper because this callback runs off the
                    // main thread.
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(25, this));
                }
            }catch (Exception e){}
        }
        }
}
