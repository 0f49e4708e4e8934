/*
 * Feeds the messaging service a data message carrying an app_url, a title and a message id, then
 * counts the notifications held by the shadow NotificationManager. A store link to a package that
 * is not installed is expected to post one notification with the given title. A link to this app's
 * own package, installed under the test, is expected to post none.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyMessageNotificaionServiceTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private NotificationManager receive(String appUrl) {
        MyMessageNotificaionService service = Robolectric.buildService(MyMessageNotificaionService.class).create().get();
        Bundle data = new Bundle();
        data.putString("app_url", appUrl);
        data.putString("title", "Try this app");
        data.putString("google.message_id", "1");
        service.onMessageReceived(new RemoteMessage(data));
        // Idling lets any notification work the service posted to the main looper complete before
        // the count.
        shadowOf(Looper.getMainLooper()).idle();
        return service.getSystemService(NotificationManager.class);
    }

    @Test
    public void promotionOfAnAppNotInstalledIsPosted() {
        NotificationManager manager = receive(STORE + "org.example.notinstalled");
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Try this app", shadowOf(posted).getContentTitle().toString());
    }

    @Test
    public void promotionOfThisInstalledAppIsDropped() {
        NotificationManager manager = receive(STORE + "com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks");
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
