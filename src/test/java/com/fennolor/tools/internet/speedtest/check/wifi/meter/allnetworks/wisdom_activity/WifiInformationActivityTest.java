/*
 * Checks that the Wi-Fi information screen shows the current SSID, IP address, link speed and
 * frequency. It also checks that they refresh after a one-second tick once the shadow WifiManager
 * holds a new connection. connect installs a fresh WifiInfo per network, and shown gathers the
 * text of every TextView under the list so assertions can search it for substrings.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiInformationActivityTest {

    /**
     * Each call builds a new WifiInfo rather than editing the old one, so no field of the previous
     * network carries over.
     */
    private static void connect(WifiManager wifiManager, String ssid, byte[] ip, int linkSpeed, int frequency) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByAddress(ip));
        shadowOf(info).setLinkSpeed(linkSpeed);
        shadowOf(info).setFrequency(frequency);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /**
     * Each TextView adds its text and a newline; a group adds its children's text in order.
     */
    private static String shown(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void showsTheConnectionAndTheNewValuesAfterATick() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connect(wifiManager, "HomeNet", new byte[] {(byte) 192, (byte) 168, 1, 23}, 72, 2437);
        WifiInformationActivity activity = Robolectric.buildActivity(WifiInformationActivity.class,
                new Intent(context, WifiInformationActivity.class)).setup().get();
        View list = activity.findViewById(R.id.wifi_info_list);
        String text = shown(list);
        // The expected strings fix the format: speed 72 gives 72 Mbps, frequency 2437 gives 2437
        // MHz, and bytes 192,168,1,23 appear as 192.168.1.23.
        assertTrue(text, text.contains("HomeNet") && text.contains("192.168.1.23") && text.contains("72 Mbps") && text.contains("2437 MHz"));

        connect(wifiManager, "OfficeNet", new byte[] {10, 0, 0, 42}, 144, 5180);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The same list view object is read again, so the values must be updated within it rather
        // than in a replacement view.
        text = shown(list);
        assertTrue(text, text.contains("OfficeNet") && text.contains("10.0.0.42") && text.contains("144 Mbps") && text.contains("5180 MHz"));
    }
}
