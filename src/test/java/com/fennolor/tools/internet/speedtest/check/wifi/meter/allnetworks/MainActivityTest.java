/*
 * Runs MainActivity under Robolectric on a faked Wi-Fi connection, with the Play update factory
 * shadowed so the screen receives a test update manager. start() grants location, sets Wi-Fi info,
 * DHCP and connectivity, then builds and resumes the screen. Each test calls it, and some call it
 * several times to count launches. The tests reach into the screen's fields (binding, viewPager,
 * drawerLayout, dialogs, updateManager) to drive the tabs, the drawer, the exit and rate dialogs,
 * the theme switch and the update flow. dayMode resets the static update flag, the global night
 * mode and the stored preferences after every test.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.HistoryActivity;

import config.AdConfig;
import settings.AppPreferences;

/**
 * instrumentedPackages lets Robolectric apply the shadow to the Play library class, which lies
 * outside the packages it rewrites by default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowUpdateFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
public class MainActivityTest {

    /** The store's update service, handed to the screen in place of Play's (the shadow below). */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowUpdateFactory {
        /**
         * Static so the shadow's static create can hand it out. It stays null until a test sets
         * it, and dayMode does not reset it, so a value set in one test carries into the next.
         */
        static AppUpdateManager store;

        @Implementation
        public static AppUpdateManager create(Context context) {
            // Returns the same object whatever context the screen passes.
            return store;
        }
    }

    /** Location granted and a connected Wi-Fi "HomeNet" at 127.0.0.2 (gateway 127.0.0.1); the screen started by its Intent. */
    private static MainActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        // This address is what the home page is expected to show as the IP.
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 2}));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps the first octet in the lowest byte, so 0x7f, 0, 0, 1 read from low to
        // high give 127.0.0.1.
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // the shadow leaves the type names empty; a device names them
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Drains work the screen posted while starting, so the views are filled before a test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int colour(LinearLayout tab) {
        // Throws ClassCastException if a tab's background is not a plain colour drawable.
        return ((ColorDrawable) tab.getBackground()).getColor();
    }

    @After
    public void dayMode() {
        AdConfig.inAppUpdateEnabled = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // the settings object outlives each test's application
        AppPreferences.preferences.edit().clear().apply();
    }

    @Test
    public void tabsDrawerAndExit() throws Exception {
        MainActivity activity = start();
        // Resolved through the activity, so the colours follow its current theme.
        int selected = activity.getColor(R.color.tab_selected);
        int unselected = activity.getColor(R.color.tab_unselected);
        // page 0: the Wi-Fi's name and address
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(selected, colour(activity.binding.homeTab));
        assertEquals("HomeNet", ((TextView) activity.wifiInfoFragment.binding.networkNameText).getText().toString());
        assertEquals("127.0.0.2", ((TextView) activity.wifiInfoFragment.binding.ipAddressText).getText().toString());

        LinearLayout[] navs = {activity.binding.navScan, activity.binding.navHistory, activity.binding.navFirewall};
        LinearLayout[] tabs = {activity.binding.scanTab, activity.binding.historyTab, activity.binding.firewallTab};
        // Nav i must show page i+1 and colour tab i, while the home tab turns unselected.
        for (int i = 0; i < 3; i++) {
            navs[i].performClick();
            // Runs the page change and recolouring the click posted before they are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i + 1, activity.viewPager.getCurrentItem());
            assertEquals(selected, colour(tabs[i]));
            assertEquals(unselected, colour(activity.binding.homeTab));
        }
        // a swipe back to page 0 re-colours the bar as the tab does
        activity.viewPager.setCurrentItem(0);
        assertEquals(selected, colour(activity.binding.homeTab));
        assertEquals(unselected, colour(activity.binding.firewallTab));

        activity.binding.navHistoryPage.performClick();
        // The history entry opens a separate activity rather than a pager page.
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // with the drawer open, back only closes it (Robolectric draws no drawer animation: opened at once)
        activity.drawerLayout.openDrawer(8388611, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Still null because back was used up closing the drawer, so no exit dialog was made.
        assertNull(activity.exitDialog);
        // the drawer's exit asks as back does; "stay" keeps the screen, "exit" leaves
        activity.binding.exitButton.performClick();
        assertFalse(activity.drawerLayout.isDrawerOpen(8388611));
        assertTrue(activity.exitDialog.isShowing());
        activity.exitView.findViewById(R.id.rateLater).performClick();
        assertFalse(activity.exitDialog.isShowing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitView.findViewById(R.id.rateNow).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeSwitchTurnsOnNightMode() throws Exception {
        MainActivity activity = start();
        // setChecked calls the listener at once, so both the stored flag and the global night mode
        // can be checked right after.
        activity.binding.themeSwitch.setChecked(true);
        assertTrue(AppPreferences.isDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void rateDialogOnTheTenthCountedLaunchOnly() throws Exception {
        // Called before the static preferences field is read below.
        AppPreferences.getInstance();
        SharedPreferences prefs = AppPreferences.preferences;
        // The launch counter is seeded at 9.
        prefs.edit().putInt("rate_us", 9).apply();
        // Each start() builds a new screen, so each call counts as one more launch.
        assertNull(start().rateDialog);
        assertTrue(start().rateDialog.isShowing());
        // After the two starts the counter reads 12, and the third start below shows no dialog.
        assertEquals(12, prefs.getInt("rate_us", 0));
        assertNull(start().rateDialog);
    }

    @Test
    public void updateFlagOffersAnAvailableUpdate() throws Exception {
        // The fake store reports an update to version 2 of the immediate type.
        FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        ShadowUpdateFactory.store = store;
        // With the flag off, the screen keeps no manager and the immediate flow is never shown.
        assertNull(start().updateManager);
        assertFalse(store.isImmediateFlowVisible());

        AdConfig.inAppUpdateEnabled = true;
        // With the flag on, the screen takes the factory's manager, which is this fake store, and
        // shows the immediate flow.
        assertEquals(store, start().updateManager);
        assertTrue(store.isImmediateFlowVisible());
    }
}
