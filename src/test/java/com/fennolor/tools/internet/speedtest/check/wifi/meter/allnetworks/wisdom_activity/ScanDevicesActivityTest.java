package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import java.net.InetAddress;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import app.firewall.HostScanFragment;
import network.WirelessHelper;

/** The device scan on a Wi-Fi at 127.0.0.1/24: only loopback addresses are ever contacted. */
@RunWith(RobolectricTestRunner.class)
public class ScanDevicesActivityTest {
    private ScanDevicesActivity activity;
    private HostScanFragment fragment;

    @Before
    public void startOnLoopbackWifi() throws Exception {
        // the external-IP lookup goes to a closed loopback port, so it fails
        WirelessHelper.wanIpUrl = "http://127.0.0.1:1/";
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
        shadowOf(info).setMacAddress("aa:bb:cc:00:11:22");
        shadowOf(info).setBSSID("02:11:22:33:44:55");
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.netmask = 0x00ffffff; // 255.255.255.0
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        // Registering the same network both for TYPE_WIFI and as the active network means a lookup
        // by type and a lookup of the active network both answer a connected Wi-Fi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);

        activity = Robolectric.buildActivity(ScanDevicesActivity.class).setup().get();
        // A null result here would make every test fail later on its first use of fragment.
        fragment = (HostScanFragment) activity.getSupportFragmentManager().findFragmentByTag(HostScanFragment.class.getSimpleName());
    }

    @Test
    public void showsMacAndBssidAndTheFailedExternalIpToast() {
        assertEquals("aa:bb:cc:00:11:22", ((TextView) fragment.binding.macAddressText).getText().toString());
        assertEquals("02:11:22:33:44:55", ((TextView) fragment.binding.bssidText).getText().toString());
        assertEquals(activity.getString(R.string.external_ip_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanSweepsLoopbackAndShowsTheHostsThatAnswer() throws Exception {
        // the sweep covers 127.0.0.1 .. 127.0.0.254 and nothing else
        assertEquals(0x7f000001, (int) (Integer) fragment.wanInfoHelper.getWifiIp(Integer.class));
        assertEquals(24, fragment.wanInfoHelper.getPrefixLength());

        fragment.scanButton.performClick();
        // the click animation plays, then the sweep runs under a progress dialog until the finish UI
        for (int i = 0; i < 600 && (fragment.progressDialog == null || fragment.progressDialog.isShowing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ProgressDialog progress = fragment.progressDialog;
        // Max and progress both at 254 means the progress ran to the end of the 254 host
        // addresses.
        assertEquals(254, progress.getMax());
        assertEquals(254, progress.getProgress());
        assertFalse(progress.isShowing());
        assertTrue(fragment.scanFinished);
        assertTrue(fragment.hosts.contains("127.0.0.1"));
        for (Object host : fragment.hosts) {
            assertTrue(host.toString(), host.toString().startsWith("127.0.0."));
        }
        // The list adapter and the button label must both agree with the size of the hosts
        // collection.
        assertEquals(fragment.hosts.size(), fragment.hostList.getAdapter().getCount());
        assertEquals("Scan Devices (" + fragment.hosts.size() + ")", fragment.scanButton.getText().toString());
    }

    @Test
    public void aScanWithoutAnAddressClosesItsDialogAndMayBeTriedAgain() throws Exception {
        // no address yet (0.0.0.0): the scan cannot resolve the local address
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // A WifiInfo with no address replaces the loopback one before the click.
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance());
        fragment.scanButton.performClick();
        // Only the looper is advanced here, up to 100 steps of 50 ms, until the dialog has been
        // created.
        for (int i = 0; i < 100 && fragment.progressDialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Internet Problem!", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.progressDialog.isShowing());
        assertTrue(fragment.scanFinished);
    }

    @Test
    public void backFinishesWhenNoInterstitialIsServed() {
        // Back goes through the dispatcher so the activity's registered callbacks handle it;
        // idling lets any finish they post take effect.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
