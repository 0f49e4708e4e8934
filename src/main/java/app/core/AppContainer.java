package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.action.AnalyzerSettings;
import app.cache.ChannelCache;
import app.scan.ScanCallback;
import app.wifi.WifiScanner;
import app.wrapper.WifiManagerWrapper;

/**
 * The Wi-Fi analyzer's shared objects, set up by WifiAnalyzerSetupCoroutine.
 */
public final class AppContainer {
    /**
     * There is one shared instance, and every field stays null until something assigns it.
     */
    public static final AppContainer INSTANCE = new AppContainer();
    public Activity activity;
    public ChannelCache channelCache;
    public AnalyzerSettings settings;
    public ScanCallback resourceCallback;
    public ScanCallback activityCallback;
    public WifiManagerWrapper wifiManagerWrapper;
    public WifiScanner scanner;

    public Context getContext() {
        // This throws if activity was never set. The application context outlives the activity it
        // came from.
        return activity.getApplicationContext();
    }

    // From API 29 apps cannot switch Wi-Fi: the system Wi-Fi panel lets the user do it.
    public void turnOffWifi() {
        activity.startActivity(new Intent(Settings.Panel.ACTION_WIFI));
    }
}
