/*
 * Tests each page fragment of the main screen on its own, in a bare FragmentActivity host, against
 * a faked device. onlineOverWifi runs before each test and sets Wi-Fi info, DHCP, connectivity
 * with internet capability, and both location providers off. Tests that need another state
 * overwrite parts of it. host() attaches a page and drains the main looper, and laidOut() and
 * text() let a test read RecyclerView rows, which exist only after layout. Pages are read and
 * driven through their public fields, and static state (NetworkUtils.ipAddress,
 * SpeedHistoryRepository.sharedDatabase, AppPreferences.preferences) is written directly where a
 * test depends on it.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import app.core.NetworkUtils;
import app.database.SpeedHistoryRepository;
import app.firewall.AutoRefreshFragment;
import app.firewall.FirewallFragment;
import app.firewall.WifiInfoFragment;
import app.firewall.WifiListFragment;
import app.jalbevik.AppItem;
import app.jalbevik.ServiceAction;
import app.listeners.PermissionListener;
import settings.AppPreferences;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker.JalbeVikService;

/** The main screen's pages, each hosted in a plain activity that plays MainActivity's part. */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
    /**
     * Its grant callback is empty, so a location grant changes nothing in these tests.
     */
    public static class Host extends FragmentActivity implements PermissionListener {
        @Override
        public void onLocationPermissionGranted() {
        }
    }

    /**
     * Instance fields, so each test reads the application and Wi-Fi service of its own run.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    /** Online over a Wi-Fi named HomeNet at 127.0.0.2 (gateway 127.0.0.1); location off, so no location lookup runs. */
    @Before
    public void onlineOverWifi() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 2}));
        shadowOf(wifiManager).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // 127.0.0.1
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi connected and mobile disconnected are both registered, so a lookup by either type
        // finds an entry; Wi-Fi is also made the active one.
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.DISCONNECTED));
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // The internet capability on the active network is what marks the device as online.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** A network as the platform reports it, with its type name (the shadow leaves that out). */
    private static NetworkInfo network(int type, String name, NetworkInfo.DetailedState state) {
        // Always available; the connected flag is true only for the CONNECTED state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    private static <F extends Fragment> F host(F page) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow adds the page synchronously into the content view, so its view exists when
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs what the page posted while starting, such as list loading on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED for both dimensions. The 1080 by 1920 layout then
        // creates rows for the visible area, and without it getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is an index among the laid-out children, which equals the adapter position only
        // while the list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsTheWifiNameAndIpAndItsSummaryOpensTheWifiDetails() {
        WifiInfoFragment page = host(new WifiInfoFragment());
        assertEquals("HomeNet", ((TextView) page.binding.networkNameText).getText().toString());
        assertEquals("127.0.0.2", ((TextView) page.binding.ipAddressText).getText().toString());
        assertEquals("127.0.0.1", ((TextView) page.binding.gatewayText).getText().toString());

        // The summary's click is expected to start the details activity from the page's host.
        page.requireView().findViewById(R.id.wifi_info_details).performClick();
        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.WifiInformationActivity", opened.getComponent().getClassName());
    }

    @Test
    public void homePageOnMobileDataTakesTheDevicesFirstIpv4Address() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Overwrites the Wi-Fi and mobile entries, so mobile is now the connected network.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.DetailedState.CONNECTED));
        // Cleared because the static value can still hold an address from an earlier test, and ""
        // is the expected result when the machine has none.
        NetworkUtils.ipAddress = "";
        host(new WifiInfoFragment());
        List<String> ipv4 = new ArrayList<>();
        // The expected value comes from the machine running the test: the first non-loopback IPv4
        // address in the JVM's interface order.
        for (NetworkInterface device : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(device.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    ipv4.add(address.getHostAddress());
                }
            }
        }
        // a machine with no such address leaves it unset
        assertEquals(ipv4.isEmpty() ? "" : ipv4.get(0), NetworkUtils.ipAddress);
    }

    @Test
    public void scanPageListsTheScanResultsStrongestFirstAndARowOpensItsSheet() {
        // Cafe's SSID is quoted, at -80 dBm on 2412 MHz with WPA2. HomeNet is unquoted, at -55 dBm
        // on 5180 MHz and open.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("\"Cafe\"", "aa:bb:cc:dd:ee:01", "[WPA2-PSK-CCMP][ESS]", -80, 2412),
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:dd:ee:02", "[ESS]", -55, 5180)));
        WifiListFragment page = host(new WifiListFragment());
        RecyclerView list = laidOut(page.resultList);
        assertEquals(2, list.getAdapter().getItemCount());
        // -55 is stronger than -80, so HomeNet comes first. The name shows with its BSSID
        // upper-cased in brackets, and Cafe's quotes are stripped.
        assertEquals("HomeNet [AA:BB:CC:DD:EE:02]", text(list, 0, R.id.wifi_name));
        assertEquals("Cafe [AA:BB:CC:DD:EE:01]", text(list, 1, R.id.wifi_name));

        // Row 1 is Cafe, so the sheet must describe it.
        list.getChildAt(1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Cafe", ((TextView) sheet.findViewById(R.id.wifi_ssid)).getText().toString());
        // WPA2 is taken from the capabilities string, and 2412 MHz maps to 2.4 GHz channel 1.
        assertEquals("WPA2", ((TextView) sheet.findViewById(R.id.wifi_security)).getText().toString());
        assertEquals("1", ((TextView) sheet.findViewById(R.id.wifi_channel)).getText().toString());
    }

    @Test
    public void historyPageListsTheSavedTestsAndARowOpensItsResult() {
        // Opening the database sets the static sharedDatabase used for the insert below.
        new SpeedHistoryRepository(context).openDatabase();
        ContentValues row = new ContentValues();
        row.put("network_name", "HomeNet");
        row.put("network_ipaddress", "127.0.0.2");
        row.put("network_type", "WIFI");
        row.put("date_time", "2024-01-02 10:00");
        // insert returns the new row's id, which the click below must pass on.
        long id = SpeedHistoryRepository.sharedDatabase.insert("speedcheckdb", null, row);
        AutoRefreshFragment page = host(new AutoRefreshFragment());
        // The row reads the name, a newline, then address, type and date, each separated by two
        // spaces.
        assertEquals("HomeNet\n127.0.0.2  WIFI  2024-01-02 10:00", page.historyList.getAdapter().getItem(0));
        // Clicks position 0 with no view and id 0, so the id check below must come from the stored
        // row.
        page.historyList.performItemClick(null, 0, 0);
        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SpeedResultActivity", opened.getComponent().getClassName());
        // The id travels as an int under the key "positon" and is widened to long for the
        // comparison.
        assertEquals(id, opened.getIntExtra("positon", -1));
    }

    @Test
    public void firewallPageListsAppsFiltersByNameAndStartsTheBlockerAfterVpnConsent() throws Exception {
        // The package names become org.example.alph and org.example.beta (the first four letters,
        // lower-cased); the labels come from nonLocalizedLabel.
        for (String name : new String[] {"Alpha Notes", "Beta Maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "org.example." + name.substring(0, 4).toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        FirewallFragment page = host(new FirewallFragment());
        List<String> names = new ArrayList<>();
        // Before any search, the filtered list holds every app, including this app itself.
        for (Object item : page.appAdapter.filtered) {
            names.add(((AppItem) item).appName);
            if (((AppItem) item).packageInfo.packageName.equals(context.getPackageName())) {
                assertEquals("1.0", ((AppItem) item).packageInfo.versionName);
            }
        }
        // containsAll rather than equality, since the package manager lists other packages too;
        // the message prints the names on failure.
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Alpha Notes", "Beta Maps", "WiFi Toolbox")));

        ((SearchView) page.requireView().findViewById(R.id.firewall_search)).setQuery("beta", false);
        // Filter results arrive off the main thread, so this polls up to 100 times at 20 ms, about
        // two seconds, idling each time to deliver them. The assertion below reports a timeout.
        for (int i = 0; i < 100 && page.appAdapter.getItemCount() != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = laidOut(page.appList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Beta Maps", text(list, 0, R.id.wifi_item_app_title));

        Intent consent = new Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");
        // VpnService.prepare now returns this intent, which means consent is still needed.
        ShadowVpnService.setPrepareResult(consent);
        // a toggle while the blocker is off offers to turn it on; its ENABLE asks for consent once
        AppPreferences.getInstance();
        // commit writes synchronously, so the page sees the blocker off at the click.
        AppPreferences.preferences.edit().putBoolean("SwitchEnable", false).commit();
        // The wifi icon of the only row, Beta Maps.
        list.getChildAt(0).findViewById(R.id.wifi_item_app_wifi_icon).performClick();
        page.enableDialog.findViewById(R.id.enable_blocker_ok).performClick();
        // Confirming the dialog turns the page's switch on before consent is given.
        assertTrue(page.enableSwitch.isChecked());
        ShadowActivity host = shadowOf(page.requireActivity());
        Intent asked = host.getNextStartedActivityForResult().intent;
        assertEquals("com.android.vpndialogs.ConfirmDialog", asked.getComponent().getClassName());
        // Only one consent request is made.
        assertNull(host.getNextStartedActivityForResult());
        // No service starts until consent is given.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // Delivers RESULT_OK for the consent request to the host activity.
        host.receiveResult(asked, Activity.RESULT_OK, null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JalbeVikService.class.getName(), started.getComponent().getClassName());
        assertEquals(ServiceAction.start, started.getSerializableExtra("Command"));
        // A single start with the start command, and no second service start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
