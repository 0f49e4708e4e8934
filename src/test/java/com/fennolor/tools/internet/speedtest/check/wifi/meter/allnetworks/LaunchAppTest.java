/*
 * Drives the app's start-up under Robolectric with native graphics, on a faked connected Wi-Fi so
 * the screens start with a network in place. onWifi prepares the connectivity and Wi-Fi shadows
 * and is called before any activity is built. The launch test follows each started activity in
 * turn, then snapshots the one left in front. The other tests check the splash's hand-off to the
 * main screen and its routing by the static AdConfig flags. Those flags are reset in a finally
 * block because static values outlive a test.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity, then each activity it
 * starts, until none is started any more; prints the one in front and writes target/launch.png of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest {
    /** The device is on a Wi-Fi network (the shadow leaves the type names empty; a device names them). */
    private static void onWifi(Application app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0, registered below both as the Wi-Fi
        // entry and as the active network, so both lookups return this same object.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // Walks every network the shadow holds, not only this one, so any other type it reports
        // also gets a name: Wi-Fi gets WIFI and every other type MOBILE.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // A fresh DhcpInfo is handed to the Wi-Fi shadow so DHCP lookups return an object.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
    }

    @Test
    public void launcherHandsOnToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        // setPackage limits the query to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match and throws if the manifest declares no launcher activity.
        android.content.pm.ActivityInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo;
        // setClassName makes the intent explicit, so getComponent is non-null on the first pass of
        // the loop.
        Intent intent = launcher.setClassName(info.packageName, info.name);
        Activity front = null;
        // Stops once getNextStartedActivity returns null, that is, when the last activity built
        // started nothing within its idle window.
        while (intent != null && intent.getComponent() != null) {
            // setup runs the lifecycle through resume. The class is loaded by the name the
            // previous activity put in its intent.
            front = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Advances the main looper's clock by three seconds and runs whatever falls due, so a
            // delayed hand-off fires before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
        }
        // front is set because the loop body runs at least once for the launcher intent.
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        // Uses the decor view's laid-out size; the bitmap is full ARGB colour.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The check comes after the screenshot, so the image is written even when the wrong screen
        // is in front.
        assertEquals(MainActivity.class, front.getClass());
    }

    /** The splash hands on to the main screen and is destroyed behind it: the main screen stays the current one. */
    @Test
    public void theScreenInFrontStaysCurrentWhenTheSplashBehindItIsDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        // what the splash starts on its own thread, run here first so the callbacks are in place
        new com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.StartupInitTask().run();
        // The controller is kept so the splash can be destroyed later, after the main screen
        // exists.
        org.robolectric.android.controller.ActivityController<?> splash = Robolectric.buildActivity(
                com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Builds the main screen from the intent the splash started during the idle window.
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The order matters: the splash is destroyed only after the main screen is resumed, which
        // is the case where the current-activity field must not be cleared or overwritten.
        splash.destroy();
        // assertSame checks identity, so it must be this exact instance.
        assertSame(main, com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass.getInstance().currentActivity);
    }

    /** The remote flags send the splash to the language screen, or (online, unpaid) to the purchase screen. */
    @Test
    public void splashRoutesByTheRemoteFlags() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network a capabilities object with internet added below, which is what
        // makes the splash see the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        shadowOf(cm.getNetworkCapabilities(cm.getActiveNetwork())).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        try {
            // With only the language flag on, the splash must route to the language screen.
            config.AdConfig.afterSplashLanguageEnabled = true;
            Robolectric.buildActivity(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.LanguageLocaleActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // The language flag is turned off first, so the purchase flag alone decides the second
            // route.
            config.AdConfig.afterSplashLanguageEnabled = false;
            config.AdConfig.afterSplashPurchaseEnabled = true;
            Robolectric.buildActivity(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PurchaseScreenActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Reset even on failure, since these static flags would otherwise leak into later
            // tests.
            config.AdConfig.afterSplashLanguageEnabled = false;
            config.AdConfig.afterSplashPurchaseEnabled = false;
        }
    }
}
