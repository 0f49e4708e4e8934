/*
 * Exercises the Wi-Fi analyzer screen with fine location granted, a scan_interval preference of 10
 * and two faked scan results: Home on 2412 MHz at -50 and Office on 2437 MHz at -70. After setup
 * it checks the channel tab's graph. It then uses the activity controller and timed looper idles
 * to count scans on the shared scanner through pause and resume. Last it walks the time and detail
 * tabs, each read as the fragment in main_content, and clicking relativeLayout must finish the
 * activity.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import app.core.AppContainer;
import app.fragment.ChannelFragment;
import app.fragment.DetailFragment;
import app.wifi.WifiScanner;
import ui.timeline.TimelineFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WifiAnalyzerActivityTest {
    /**
     * Every result gets the same WPA2 capabilities string; only name, BSSID, frequency and level
     * differ.
     */
    private static ScanResult result(String ssid, String bssid, int frequency, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.frequency = frequency;
        result.level = level;
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return result;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tabsGraphAndListBothNetworksWhileScanningAtTheSetInterval() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setScanResults(Arrays.asList(result("Home", "00:11:22:33:44:55", 2412, -50),
                result("Office", "00:11:22:33:44:66", 2437, -70)));
        // The interval is stored as the string 10, which the test treats as seconds; the 9900 ms
        // and 200 ms idles below bracket it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("scan_interval", "10").apply();

        ActivityController<WifiAnalyzerActivity> controller = Robolectric.buildActivity(WifiAnalyzerActivity.class,
                new Intent(app, WifiAnalyzerActivity.class)).setup();
        WifiAnalyzerActivity activity = controller.get();
        assertEquals(View.GONE, activity.getBinding().linearLayout.getVisibility());
        assertEquals(3, activity.getBinding().tabLayout.getTabCount());
        ChannelFragment channel = (ChannelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The first channel chart is expected to hold one series per network, hence two.
        assertEquals(2, ((GraphView) channel.channelGraphs.getCharts().get(0)).getSeries().size());

        // Paused, the screen does not scan; resumed, it scans after 1 ms and then at the preference's
        // interval, 10 s.
        WifiScanner scanner = AppContainer.INSTANCE.scanner;
        // The scanner comes from the AppContainer.INSTANCE singleton, so counts are compared with
        // the value read here rather than with zero.
        int scans = scanner.scanCount;
        controller.pause();
        idleFor(20000);
        assertEquals(scans, scanner.scanCount);
        controller.resume();
        idleFor(1);
        assertTrue(scanner.scanCount > scans);
        scans = scanner.scanCount;
        // 9900 ms after the resumed scan no new scan may have run, and 200 ms more, 10.1 s in all,
        // must have brought one, bracketing the 10 s interval.
        idleFor(9900);
        assertEquals(scans, scanner.scanCount);
        idleFor(200);
        assertTrue(scanner.scanCount > scans);

        // The time tab scans when shown, then once more at the interval.
        activity.getBinding().tabLayout.getTabAt(1).select();
        // A zero-length idle runs only tasks already due, letting the tab switch place its
        // fragment in main_content before it is looked up.
        idleFor(0);
        TimelineFragment timeline = (TimelineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        idleFor(10000);
        GraphView timeGraph = (GraphView) timeline.timeGraphGroup.getCharts().get(0);
        assertEquals(2, timeGraph.getSeries().size());
        for (Series series : timeGraph.getSeries()) {
            // A series spanning more than one x value shows the time graph got at least two scans,
            // the one on showing and the one 10 s later.
            assertTrue(series.getHighestValueX() > series.getLowestValueX());
        }

        activity.getBinding().tabLayout.getTabAt(2).select();
        idleFor(0);
        DetailFragment detail = (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        RecyclerView list = (RecyclerView) detail.getView();
        // A RecyclerView creates its child rows only during layout, so an exact 1080x1920 pass is
        // needed before counting children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.ssid_txt)).getText().toString());
        assertEquals("-50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_rssi)).getText().toString());
        assertEquals("Office", ((TextView) list.getChildAt(1).findViewById(R.id.ssid_txt)).getText().toString());
        assertEquals("-70", ((TextView) list.getChildAt(1).findViewById(R.id.tv_rssi)).getText().toString());

        activity.getBinding().relativeLayout.performClick();
        assertTrue(activity.isFinishing());
    }
}
