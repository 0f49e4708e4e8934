package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.action.ActionCallback;
import app.band.WifiBand;
import app.buffer.ScanBuffer;
import app.core.AppContainer;
import app.fragment.ChannelGraph;
import app.scan.ScanCallback;
import app.storage.PreferenceStore;
import app.transform.ResultTransformer;
import app.wifi.ScanResultsReceiver;
import app.wifi.WifiScanner;
import app.wrapper.ResultHolder;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanSchedulerTest {
    private static ScanResult result(String ssid, String bssid, int frequency, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.frequency = frequency;
        result.level = level;
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return result;
    }

    @Test
    public void scansGraphBothNetworksAndRepostAtThePreferenceInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(result("Home", "00:11:22:33:44:55", 2412, -50),
                result("Office", "00:11:22:33:44:66", 2437, -70)));
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("scan_interval", "10").apply();
        // Wired as WifiAnalyzerSetupCoroutine wires it.
        AppContainer container = AppContainer.INSTANCE;
        container.activity = activity;
        ActionCallback settings = new ActionCallback(10, new PreferenceStore(activity, false));
        ResultHolder wrapper = new ResultHolder(wifiManager);
        ScanBuffer buffer = new ScanBuffer(3, (byte) 0);
        WifiScanner scanner = new WifiScanner(wrapper, settings, new ScanCallback(activity), new ResultTransformer(17, buffer));
        scanner.periodicScan = new ScanScheduler(scanner, new Handler(Looper.getMainLooper()), settings, 4);
        scanner.scannerCallback = new ScanCallback(20, wrapper, buffer);
        scanner.scanResultsReceiver = new ScanResultsReceiver(activity, scanner.scannerCallback);
        container.scanner = scanner;
        ChannelGraph channelGraph = new ChannelGraph(WifiBand.GHZ2);
        scanner.listeners.add(channelGraph);

        scanner.periodicScan.run();
        assertEquals(1, scanner.scanCount);
        assertEquals(2, channelGraph.graphView.getSeries().size());
        assertEquals("Home 1", channelGraph.graphView.getSeries().get(0).getTitle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, scanner.scanCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, scanner.scanCount);
    }
}
