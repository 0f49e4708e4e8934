/*
 * Drives the service under Robolectric with the platform VPN builder replaced by a recording
 * shadow. Each tunnel the service establishes leaves behind the list of packages it allowed and a
 * descriptor whose close can be checked. Tests fake the active network type and the boolean maps
 * in the "wifi" and "other" preference files, then send start, reload and stop commands through
 * one service controller. The shadow's lists are static, so setUp clears them before each test.
 * last() then reads the newest tunnel's packages as a sorted set, so assertions ignore the order
 * in which the service adds them.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import app.jalbevik.ServiceAction;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JalbeVikServiceTest.RecordingVpnBuilder.class)
public class JalbeVikServiceTest {
    /** The tunnel handed to the service; closing it is recorded (the JVM cannot close a descriptor here). */
    static class Tunnel extends ParcelFileDescriptor {
        /**
         * Set by close instead of releasing the descriptor; the tests read it to see that the
         * service let go of an old tunnel.
         */
        boolean closed;

        Tunnel(ParcelFileDescriptor file) {
            // Wraps a real read-only descriptor so the service receives a working
            // ParcelFileDescriptor.
            super(file);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /** The platform builder needs the VPN system service; this one records the apps and hands out a file. */
    @Implements(VpnService.Builder.class)
    public static class RecordingVpnBuilder {
        /**
         * One entry per establish call, in call order, each holding the apps list of the builder
         * that established it.
         */
        static final List<List<String>> built = new ArrayList<>();
        /**
         * Tunnels handed out, in the same order as built, so fds.get(0) is the tunnel from the
         * first start.
         */
        static final List<Tunnel> fds = new ArrayList<>();
        /**
         * The shadowed builder itself; the methods below return it so the service's chained
         * builder calls keep working.
         */
        @RealObject VpnService.Builder real;
        /**
         * Packages passed to addAllowedApplication on this builder, duplicates kept.
         */
        final List<String> apps = new ArrayList<>();

        /**
         * Address and route are accepted and ignored; only the allowed apps matter to these tests.
         */
        @Implementation
        protected VpnService.Builder addAddress(String address, int prefix) {
            return real;
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefix) {
            return real;
        }

        @Implementation
        protected VpnService.Builder addAllowedApplication(String pkg) {
            apps.add(pkg);
            return real;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            // Stores this builder's list by reference, so apps added after establish would still
            // show up in the entry.
            built.add(apps);
            // A temporary file gives the descriptor something real to open, since no VPN interface
            // exists in the test.
            File file = File.createTempFile("vpn", null);
            Tunnel fd = new Tunnel(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            fds.add(fd);
            return fd;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        // The lists are static and outlive each test, so they must be emptied first or last()
        // would see tunnels from an earlier test.
        RecordingVpnBuilder.built.clear();
        RecordingVpnBuilder.fds.clear();
        app = RuntimeEnvironment.getApplication();
        // Installs the three packages the preference files refer to; gone.app in the second test
        // is left uninstalled.
        for (String pkg : new String[]{"a.one", "a.two", "a.three"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    /**
     * Makes the connectivity manager report a connected, available network of the given type, e.g.
     * TYPE_WIFI or TYPE_MOBILE.
     */
    static void network(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The action travels as a serializable extra under "Command", the same key the queued reload
     * intent is checked for.
     */
    static Intent command(ServiceAction action) {
        return new Intent().putExtra("Command", action);
    }

    /**
     * Sorted copy of the newest tunnel's packages; throws IndexOutOfBoundsException if no tunnel
     * was built yet.
     */
    static TreeSet<String> last() {
        return new TreeSet<>(RecordingVpnBuilder.built.get(RecordingVpnBuilder.built.size() - 1));
    }

    @Test
    public void startBlocksWifiAppsReloadAddsOneStopCloses() {
        network(app, ConnectivityManager.TYPE_WIFI);
        // On Wi-Fi only keys set to true in "wifi" count: a.three is false here and its true value
        // in "other" has no effect, giving {a.one, a.two}.
        app.getSharedPreferences("wifi", 0).edit().putBoolean("a.one", true).putBoolean("a.two", true).putBoolean("a.three", false).commit();
        app.getSharedPreferences("other", 0).edit().putBoolean("a.three", true).commit();
        ServiceController<JalbeVikService> controller = Robolectric.buildService(JalbeVikService.class, command(ServiceAction.start)).create().startCommand(0, 1);
        assertEquals(new TreeSet<>(Arrays.asList("a.one", "a.two")), last());

        app.getSharedPreferences("wifi", 0).edit().putBoolean("a.three", true).commit();
        // reload goes through startService; the queued intent is then fed to the same controller
        // with the next start id.
        JalbeVikService.reload(app, "wifi");
        Intent reload = shadowOf(app).getNextStartedService();
        assertEquals(ServiceAction.reload, reload.getSerializableExtra("Command"));
        controller.withIntent(reload).startCommand(0, 2);
        assertEquals(new TreeSet<>(Arrays.asList("a.one", "a.two", "a.three")), last());
        // Building the reloaded tunnel closed the first one.
        assertTrue(RecordingVpnBuilder.fds.get(0).closed);

        // stop closes the current (second) tunnel and the service stops itself.
        controller.withIntent(command(ServiceAction.stop)).startCommand(0, 3);
        assertTrue(RecordingVpnBuilder.fds.get(1).closed);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void otherNetworkUsesOtherListAndIgnoresWifiReload() {
        // On mobile the "other" file is used, so the "wifi" entry for a.one is left out.
        network(app, ConnectivityManager.TYPE_MOBILE);
        app.getSharedPreferences("wifi", 0).edit().putBoolean("a.one", true).commit();
        app.getSharedPreferences("other", 0).edit().putBoolean("a.two", true).putBoolean("gone.app", true).commit();
        Robolectric.buildService(JalbeVikService.class, command(ServiceAction.start)).create().startCommand(0, 1);
        // gone.app reaches the builder even though no such package is installed.
        assertEquals(new TreeSet<>(Arrays.asList("a.two", "gone.app")), last());

        // A reload for the "wifi" list while on mobile starts no service at all.
        JalbeVikService.reload(app, "wifi");
        assertNull(shadowOf(app).getNextStartedService());
    }
}
