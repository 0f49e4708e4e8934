/*
 * Tests AppListAdapter's rows and the blocker service reload they trigger, on a plain Activity
 * hosting a RecyclerView built by list(). list() makes one AppItem per package name, installs it,
 * reads its blocked flag from the "wifi" preferences, and lays the list out so rows exist. The
 * service is driven with intents from JalbeVikServiceTest's helpers under its RecordingVpnBuilder
 * shadow, and the result is read through JalbeVikServiceTest.last(). The SwitchEnable preference
 * is set per test: on, a toggle saves and reloads; off, it only calls the adapter's callback.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.jalbevik.AppItem;
import app.jalbevik.AppListAdapter;
import app.jalbevik.ServiceAction;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.WifiBlockerAppInfoActivity;
import settings.AppPreferences;

/**
 * The shadow class is shared with JalbeVikServiceTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JalbeVikServiceTest.RecordingVpnBuilder.class)
public class BlockerListTest {
    private Activity activity;
    /**
     * Collects items across list() calls within one test; each test gets a new instance.
     */
    private final List<AppItem> items = new ArrayList<>();

    private RecyclerView list(String... packages) {
        // Each call builds a new activity, and the field points at the latest one.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String pkg : packages) {
            AppItem item = new AppItem();
            item.packageInfo = new PackageInfo();
            item.packageInfo.packageName = pkg;
            // Values derived from the name's length: "a.one" has five characters, giving version
            // name "1.5" and code 5, as the info-screen test expects.
            item.packageInfo.versionName = "1." + pkg.length();
            item.packageInfo.versionCode = pkg.length();
            item.packageInfo.applicationInfo = new ApplicationInfo();
            item.packageInfo.applicationInfo.packageName = pkg;
            item.appName = "App " + pkg;
            // Read from the "wifi" preferences, so a value stored beforehand shows as already
            // blocked.
            item.wifiBlocked = activity.getSharedPreferences("wifi", 0).getBoolean(pkg, false);
            // Installed so package manager lookups for this name succeed.
            shadowOf(activity.getPackageManager()).installPackage(item.packageInfo);
            items.add(item);
        }
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(new AppListAdapter(activity, items));
        activity.setContentView(view);
        // Layout creates the row views that getChildAt reads.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void eachWifiToggleSavesItsOwnAppAndTheReloadBlocksThem() {
        JalbeVikServiceTest.network(RuntimeEnvironment.getApplication(), ConnectivityManager.TYPE_WIFI);
        // a.one is stored as blocked before the list is built, so its item starts blocked.
        RuntimeEnvironment.getApplication().getSharedPreferences("wifi", 0).edit().putBoolean("a.one", true).commit();
        RecyclerView view = list("a.one", "a.two", "a.three");
        AppPreferences.getInstance();
        AppPreferences.preferences.edit().putBoolean("SwitchEnable", true).commit();
        // The blocker service is started with the start command, as start id 1.
        Robolectric.buildService(JalbeVikService.class, JalbeVikServiceTest.command(ServiceAction.start)).create().startCommand(0, 1);

        Intent reload = null;
        // Toggles rows 1 and 2 (a.two and a.three) and leaves a.one as stored.
        for (int row = 1; row < 3; row++) {
            view.getChildAt(row).findViewById(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R.id.wifi_item_app_wifi_icon).performClick();
            assertTrue(activity.getSharedPreferences("wifi", 0).getBoolean(items.get(row).packageInfo.packageName, false));
            assertTrue(items.get(row).wifiBlocked);
            // Each click starts the service once; only the last intent is kept.
            reload = shadowOf(activity.getApplication()).getNextStartedService();
        }
        assertEquals(ServiceAction.reload, reload.getSerializableExtra("Command"));
        // The reload runs on a new service instance, as start id 2.
        Robolectric.buildService(JalbeVikService.class, reload).create().startCommand(0, 2);
        // All three must be blocked: one from the stored preference and two from the clicks.
        // TreeSet makes the comparison ignore order.
        assertEquals(new TreeSet<>(Arrays.asList("a.one", "a.two", "a.three")), JalbeVikServiceTest.last());
    }

    @Test
    public void toggleWhileSwitchedOffOnlyTellsTheCallback() {
        RecyclerView view = list("a.one");
        AppPreferences.getInstance();
        AppPreferences.preferences.edit().putBoolean("SwitchEnable", false).commit();
        boolean[] told = new boolean[1];
        ((AppListAdapter) view.getAdapter()).callback = () -> told[0] = true;
        // The sim icon of the only row.
        view.getChildAt(0).findViewById(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R.id.wifi_item_app_sim_icon).performClick();
        assertTrue(told[0]);
        // The "other" preferences must not gain an entry for the app.
        assertFalse(activity.getSharedPreferences("other", 0).contains("a.one"));
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void searchNarrowsTheList() {
        RecyclerView view = list("a.one", "b.two", "a.three");
        ((AppListAdapter) view.getAdapter()).getFilter().filter("three");
        // Runs the main-thread delivery of the filter results.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, view.getAdapter().getItemCount());
    }

    @Test
    public void rowOpensTheInfoScreenWhichShowsItAndGoesBack() {
        RecyclerView view = list("a.one");
        // offline: no ad is requested
        shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The icon-and-title area opens the info screen.
        view.getChildAt(0).findViewById(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R.id.wifi_item_app_icon_and_title).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiBlockerAppInfoActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the intent the row started, so it shows that row's app.
        WifiBlockerAppInfoActivity info = Robolectric.buildActivity(WifiBlockerAppInfoActivity.class, opened).setup().get();
        assertEquals("App a.one", info.binding.tvAppName.getText().toString());
        assertEquals("a.one", info.binding.tvPkgName.getText().toString());
        assertEquals("1.5", info.binding.tvVersionName.getText().toString());
        assertEquals("5", info.binding.tvVersionCode.getText().toString());
        // "Installed" is expected because this ApplicationInfo has no flags set.
        assertEquals("Installed", info.binding.tvSystemOrInstall.getText().toString());
        // The native ad slot stays hidden while offline.
        assertEquals(View.GONE, info.binding.flNative.getVisibility());
        info.binding.ivBack.performClick();
        assertTrue(info.isFinishing());
    }
}
