/*
 * Checks the per-app data usage screen against fixed network statistics served through a fake
 * "netstats" binder. The fake session returns device-wide totals of 8 MB on Wi-Fi and 2 MB
 * otherwise, plus per-uid rows for two installed apps, so each test can predict the button labels,
 * row sizes and percentages. Tests grant or deny usage access through AppOpsManager and build the
 * activity. They then wait in awaitLoad until the loading panel hides before reading rows from the
 * RecyclerView. The static mobileUnused switch lets one test make the mobile per-uid query return
 * no rows; setUp resets it.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import databinding.UsageBinding;

@RunWith(RobolectricTestRunner.class)
public class DeviceAppDataUsageActivityTest {
    /**
     * 1,048,576 bytes, the unit behind the expected "x.00 MB" labels: formatUsageSizes turns
     * exactly this many bytes into "1.00 MB".
     */
    static final long MB = 1024 * 1024;

    // Today's figures: Wi-Fi device 8 MB (mail 3 MB, video 1 MB), mobile device 2 MB (video 2 MB).
    static boolean mobileUnused;

    /**
     * Video (uid 10102) gets 1 MB received on Wi-Fi or 2 MB on mobile; mail (uid 10101) only
     * exists on Wi-Fi, with 2 MB received plus 1 MB sent, making 3 MB.
     */
    static NetworkStats perUid(boolean wifi) {
        // With mobileUnused set, the mobile query returns no rows at all.
        if (!wifi && mobileUnused) {
            return new NetworkStats(0, 0);
        }
        // The video row is shared by both networks; only the Wi-Fi branch appends mail's row.
        NetworkStats stats = new NetworkStats(0, 2).insertEntry(null, 10102, 0, 0, wifi ? MB : 2 * MB, 1, 0, 1, 0);
        return wifi ? stats.insertEntry(null, 10101, 0, 0, 2 * MB, 1, MB, 1, 0) : stats;
    }

    @Before
    public void setUp() {
        mobileUnused = false;
        // Installs the two apps under the uids that the stats rows use.
        install("org.example.mail", 10101);
        install("org.example.video", 10102);
        // Robolectric gives the app's own package no icon; a device always has one.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(0xFF607D8B));
        // Only the two queries the screen makes are overridden; the template's match rule picks
        // which network's figures come back.
        INetworkStatsSession session = new INetworkStatsSession.Default() {
            @Override public NetworkStats getDeviceSummaryForNetwork(NetworkTemplate t, long start, long end) {
                long total = t.getMatchRule() == NetworkTemplate.MATCH_WIFI ? 8 * MB : 2 * MB;
                // A single device-wide row with uid -1 whose received bytes carry the total.
                return new NetworkStats(0, 1).insertEntry(null, -1, 0, 0, total, 1, 0, 1, 0);
            }
            @Override public NetworkStats getSummaryForAllUid(NetworkTemplate t, long start, long end, boolean tags) {
                return perUid(t.getMatchRule() == NetworkTemplate.MATCH_WIFI);
            }
        };
        // Registers the fake under "netstats" so the platform's network stats lookup reaches this
        // session.
        ShadowServiceManager.addBinderService("netstats", INetworkStatsService.class, new INetworkStatsService.Default() {
            @Override public INetworkStatsSession openSessionForUsageStats(int flags, String pkg) {
                return session;
            }
        });
    }

    static void install(String pkg, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.uid = uid;
        // Drops the 12-character "org.example." prefix, so the rows are labelled "mail" and
        // "video".
        info.applicationInfo.nonLocalizedLabel = pkg.substring(12);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF607D8B));
    }

    static void usageAccess(int mode) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Sets the usage-stats app op for this app's own uid and package, which decides between
        // the permission panel and the loaded lists.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:get_usage_stats", app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    // Runs the main looper until the loader has handed its list to the screen.
    static void awaitLoad(UsageBinding b) throws InterruptedException {
        // Polls up to 500 times at 10 ms (about 5 s) while the loading panel is visible, idling
        // the main looper so results posted by the loader are delivered.
        for (int i = 0; i < 500 && b.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A measure and layout pass makes the RecyclerView create its rows; without it
        // findViewHolderForAdapterPosition finds nothing.
        b.usageList.measure(1080, 1920);
        b.usageList.layout(0, 0, 1080, 1920);
    }

    static String row(RecyclerView list, int position, int id) {
        // Reads the text of the given view id inside the row bound at the given position; the list
        // must be laid out first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiAndMobileListsShowTodaysUsePerApp() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        DeviceAppDataUsageActivity activity = Robolectric.buildActivity(DeviceAppDataUsageActivity.class).setup().get();
        UsageBinding b = activity.binding;
        awaitLoad(b);
        assertEquals(View.VISIBLE, b.contentLayout.getVisibility());
        // The label sums the per-app rows (3 MB + 1 MB = 4 MB), not the 8 MB device total.
        assertEquals("Wi-Fi ( 4.00 MB )", b.wifiButton.getText().toString());
        assertEquals(2, b.usageList.getAdapter().getItemCount());
        assertEquals("mail", row(b.usageList, 0, R.id.txttitlename));
        assertEquals("3.00 MB", row(b.usageList, 0, R.id.txtsubtitle));
        // Percentages are taken against the device total and come out whole: mail's 3 of 8 MB is
        // 37.5 yet shows 37.0%, and video's 1 of 8 MB shows 12.0%.
        assertEquals("37.0%", row(b.usageList, 0, R.id.txtsml));
        assertEquals("video", row(b.usageList, 1, R.id.txttitlename));
        assertEquals("12.0%", row(b.usageList, 1, R.id.txtsml));

        // Switching networks loads again, so the test waits once more before reading rows.
        b.mobileButton.performClick();
        awaitLoad(b);
        assertEquals("Mobile Data ( 2.00 MB )", b.mobileButton.getText().toString());
        assertEquals(1, b.usageList.getAdapter().getItemCount());
        assertEquals("video", row(b.usageList, 0, R.id.txttitlename));
        assertEquals("2.00 MB", row(b.usageList, 0, R.id.txtsubtitle));
        // Video's 2 MB equals the 2 MB mobile device total, giving 100.0%.
        assertEquals("100.0%", row(b.usageList, 0, R.id.txtsml));
    }

    @Test
    public void usageSizesGiveMobileThenWifiThenTheTotal() {
        // The second argument (3 MB) comes back first as the mobile figure, the first (1 MB)
        // second, and their sum last.
        assertArrayEquals(new String[] {"3.00 MB", "1.00 MB", "4.00 MB"}, app.usage.DataUsageUtils.formatUsageSizes(1048576L, 3145728L));
    }

    @Test
    public void noAppUsedMobileDataShowsTheEmptyPanel() throws Exception {
        mobileUnused = true;
        usageAccess(AppOpsManager.MODE_ALLOWED);
        UsageBinding b = Robolectric.buildActivity(DeviceAppDataUsageActivity.class).setup().get().binding;
        awaitLoad(b);
        // Wi-Fi still has rows, so the empty panel stays hidden there.
        assertEquals(View.GONE, b.emptyLayout.getVisibility());
        b.mobileButton.performClick();
        awaitLoad(b);
        // With no rows the label reads "0 MB" rather than "0.00 MB".
        assertEquals("Mobile Data ( 0 MB )", b.mobileButton.getText().toString());
        assertEquals(0, b.usageList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.emptyLayout.getVisibility());
    }

    @Test
    public void withoutUsageAccessThePermissionPanelAsksForItAndReopensOnceGiven() {
        // MODE_IGNORED denies usage access, so the screen shows the permission panel and its
        // adapter stays empty.
        usageAccess(AppOpsManager.MODE_IGNORED);
        DeviceAppDataUsageActivity activity = Robolectric.buildActivity(DeviceAppDataUsageActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.permissionLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());
        assertEquals(0, activity.usageAdapter.getItemCount());

        // Gives the usage access settings action a resolvable handler so that the start from the
        // header row can be recorded.
        Intent settings = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.android.settings";
        handler.activityInfo.name = "UsageAccessSettings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(settings, handler);
        activity.binding.headerRow.performClick();
        assertEquals(settings.getAction(), shadowOf(activity).getNextStartedActivity().getAction());

        // Still no access: the check comes back a second later and opens nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Once access is granted, the next one-second check starts this screen again.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DeviceAppDataUsageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
