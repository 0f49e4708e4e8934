/*
 * Copies feature flags out of Firebase Remote Config into static fields once a fetch-and-activate
 * task ends, so screens that later read AdConfig and NetworkUtils see the remote values. Both
 * branches of onComplete do the same work, so the mode passed in does not change the outcome. A
 * failed task leaves every static untouched, keeping whatever values it held before.
 * SharedLists.loaded turns true only on success, which marks that the remote values have been
 * applied at least once in this process.
 */
package remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core.NetworkUtils;
import app.core.SharedLists;
import config.AdConfig;

/**
 * Listens for the end of the remote config's fetch-and-activate and copies the flags into AdConfig.
 */
public final class FeatureFlagsListener implements OnCompleteListener<Boolean> {
    /**
     * Selects the switch branch in onComplete; 2 and every other value lead to the same copying.
     */
    public final int mode;
    /**
     * Read only after the task succeeds; the task's own Boolean result is never looked at.
     */
    public final FirebaseRemoteConfig config;

    /**
     * Stores both values for onComplete; the listener does no work until a task completes.
     */
    public FeatureFlagsListener(FirebaseRemoteConfig config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    /**
     * isSuccessful is the only test, so a successful fetchAndActivate whose result is false,
     * because nothing new was activated, still copies the flags from the config that is already
     * active.
     */
    @Override
    public void onComplete(Task<Boolean> completedTask) {
        // Both branches end with a return, so nothing runs after the switch.
        switch (mode) {
            case 2:
                // Checked on each call, so a later successful fetch can still fill the flags after
                // an earlier one failed.
                if (completedTask.isSuccessful()) {
                    // Marks that remote values have been applied; nothing here ever sets it back
                    // to false.
                    SharedLists.loaded = true;
                    // Only a local alias; every read below goes to this.config.
                    FirebaseRemoteConfig remoteConfig = this.config;
                    // getBoolean returns the activated remote value, else the in-app default set
                    // on the config, else false, so a key missing everywhere switches its feature
                    // off.
                    AdConfig.interstitialSignalStrengthExpandEnabled = remoteConfig.getBoolean("INTERSTITIAL_SIGNAL_STRENGTH_EXPAND_ENABLE");
                    AdConfig.interstitialSignalStrengthEnabled = remoteConfig.getBoolean("INTERSTITIAL_SIGNAL_STRENGTH_ENABLE");
                    AdConfig.interstitialWifiAnalyzerEnabled = remoteConfig.getBoolean("INTERSTITIAL_WIFI_ANALYZER_ENABLE");
                    AdConfig.interstitialDataUsageEnabled = remoteConfig.getBoolean("INTERSTITIAL_DATA_USAGE_ENABLE");
                    AdConfig.interstitialNetworkPingEnabled = remoteConfig.getBoolean("INTERSTITIAL_NETWORK_PING_ENABLE");
                    AdConfig.wifiBlockerInfoNativeEnabled = remoteConfig.getBoolean("WIFI_BLOCKER_INFO_NATIVE_ENABLE");
                    AdConfig.wifiBlockerInfoNativeLargeEnabled = remoteConfig.getBoolean("WIFI_BLOCKER_INFO_NATIVE_LARGE_ENABLE");
                    AdConfig.localeNativeEnabled = remoteConfig.getBoolean("LOCALE_NATIVE_ENABLE");
                    AdConfig.afterSplashLanguageEnabled = remoteConfig.getBoolean("AFTER_SPLASH_LANGUAGE_ENABLE");
                    AdConfig.afterSplashPurchaseEnabled = remoteConfig.getBoolean("AFTER_SPLASH_PURCHASE_ENABLE");
                    AdConfig.smallNativeSmallButtonEnabled = remoteConfig.getBoolean("SMALL_NATIVE_SMALL_BTN_ENABLE");
                    AdConfig.localeNativeLarge = remoteConfig.getBoolean("LOCALE_NATIVE_LARGE");
                    AdConfig.openAdEnabled = remoteConfig.getBoolean("OPEN_AD_ENABLE");
                    // Each flag is an independent boolean; the code enforces no relation between
                    // this key and SPLASH_TWO_INTERSTITIAL_ID_AD_ENABLE.
                    AdConfig.twoInterstitialIdAdEnabled = remoteConfig.getBoolean("TWO_INTERSTITIAL_ID_AD_ENABLE");
                    AdConfig.splashTwoInterstitialIdAdEnabled = remoteConfig.getBoolean("SPLASH_TWO_INTERSTITIAL_ID_AD_ENABLE");
                    remoteConfig.getLong("counterAdShow");
                    // Key case differs across the set, as with Initialize_ad_splash_ENABLE and
                    // in_app_update; lookups are case-sensitive, so each string must match the
                    // console key exactly.
                    AdConfig.initializeAdSplashEnabled = remoteConfig.getBoolean("Initialize_ad_splash_ENABLE");
                    AdConfig.inAppUpdateEnabled = remoteConfig.getBoolean("in_app_update");
                    remoteConfig.getBoolean("PLAY_APPLOVIN_INTERSTITIAL");
                    remoteConfig.getBoolean("PLAY_APPLOVIN_NATIVE");
                    remoteConfig.getBoolean("INTER_LOADING_SHOWING");
                    AdConfig.homeNativeEnabled = remoteConfig.getBoolean("HOME_NATIVE_ENABLE");
                    AdConfig.networkPingNativeEnabled = remoteConfig.getBoolean("NETWORK_PING_NATIVE_ENABLE");
                    AdConfig.historyNativeEnabled = remoteConfig.getBoolean("HISTORY_NATIVE_ENABLE");
                    AdConfig.signalStrengthNativeEnabled = remoteConfig.getBoolean("SIGNAL_STRENGTH_NATIVE_ENABLE");
                    AdConfig.signalStrengthExpandNativeEnabled = remoteConfig.getBoolean("SIGNAL_STRENGTH_EXPAND_NATIVE_ENABLE");
                    AdConfig.dataUsageNativeEnabled = remoteConfig.getBoolean("DATA_USAGE_NATIVE_ENABLE");
                    AdConfig.wifiAnalyzerNativeEnabled = remoteConfig.getBoolean("WIFI_ANALYZER_NATIVE_ENABLE");
                    // getLong gives 0 for a missing key, and the int cast keeps only the low 32
                    // bits, so 45 stays 45 while values above 2147483647 wrap around.
                    NetworkUtils.timeoutSeconds = (int) remoteConfig.getLong("INTERSTITIAL_APP_COUNTER_CHANGE");
                    remoteConfig.getBoolean("splash_interstitial_ads_enable");
                    remoteConfig.getBoolean("before_result_interstitial_ads_enable");
                    AdConfig.historyBackInterstitialEnabled = remoteConfig.getBoolean("history_back_interstitial_ads_enable");
                    AdConfig.interstitialLangBackEnabled = remoteConfig.getBoolean("INTERSTITIAL_LANG_BACK_ENABLE");
                    AdConfig.scanDevicesBackInterstitialEnabled = remoteConfig.getBoolean("scan_devices_back_interstitial_ads_enable");
                    AdConfig.wifiBlockerBackInterstitialEnabled = remoteConfig.getBoolean("wifi_blocker_back_interstitial_ads_enable");
                    remoteConfig.getBoolean("network_click_interstitial_ads_enable");
                }
                // This return keeps case 2 from falling into the default branch.
                return;
            // Any mode except 2 lands here, 0 and 1 included.
            default:
                // Does the same copying as case 2, key for key, and likewise a failed task changes
                // nothing.
                if (completedTask.isSuccessful()) {
                    SharedLists.loaded = true;
                    FirebaseRemoteConfig remoteConfig = this.config;
                    // Each assignment overwrites a static, so when several listeners complete, the
                    // last one to run decides the values.
                    AdConfig.interstitialSignalStrengthExpandEnabled = remoteConfig.getBoolean("INTERSTITIAL_SIGNAL_STRENGTH_EXPAND_ENABLE");
                    AdConfig.interstitialSignalStrengthEnabled = remoteConfig.getBoolean("INTERSTITIAL_SIGNAL_STRENGTH_ENABLE");
                    AdConfig.interstitialWifiAnalyzerEnabled = remoteConfig.getBoolean("INTERSTITIAL_WIFI_ANALYZER_ENABLE");
                    AdConfig.interstitialDataUsageEnabled = remoteConfig.getBoolean("INTERSTITIAL_DATA_USAGE_ENABLE");
                    AdConfig.interstitialNetworkPingEnabled = remoteConfig.getBoolean("INTERSTITIAL_NETWORK_PING_ENABLE");
                    AdConfig.wifiBlockerInfoNativeEnabled = remoteConfig.getBoolean("WIFI_BLOCKER_INFO_NATIVE_ENABLE");
                    AdConfig.wifiBlockerInfoNativeLargeEnabled = remoteConfig.getBoolean("WIFI_BLOCKER_INFO_NATIVE_LARGE_ENABLE");
                    AdConfig.localeNativeEnabled = remoteConfig.getBoolean("LOCALE_NATIVE_ENABLE");
                    AdConfig.afterSplashLanguageEnabled = remoteConfig.getBoolean("AFTER_SPLASH_LANGUAGE_ENABLE");
                    AdConfig.afterSplashPurchaseEnabled = remoteConfig.getBoolean("AFTER_SPLASH_PURCHASE_ENABLE");
                    AdConfig.smallNativeSmallButtonEnabled = remoteConfig.getBoolean("SMALL_NATIVE_SMALL_BTN_ENABLE");
                    AdConfig.localeNativeLarge = remoteConfig.getBoolean("LOCALE_NATIVE_LARGE");
                    AdConfig.openAdEnabled = remoteConfig.getBoolean("OPEN_AD_ENABLE");
                    AdConfig.twoInterstitialIdAdEnabled = remoteConfig.getBoolean("TWO_INTERSTITIAL_ID_AD_ENABLE");
                    AdConfig.splashTwoInterstitialIdAdEnabled = remoteConfig.getBoolean("SPLASH_TWO_INTERSTITIAL_ID_AD_ENABLE");
                    remoteConfig.getLong("counterAdShow");
                    AdConfig.initializeAdSplashEnabled = remoteConfig.getBoolean("Initialize_ad_splash_ENABLE");
                    AdConfig.inAppUpdateEnabled = remoteConfig.getBoolean("in_app_update");
                    remoteConfig.getBoolean("PLAY_APPLOVIN_INTERSTITIAL");
                    remoteConfig.getBoolean("PLAY_APPLOVIN_NATIVE");
                    remoteConfig.getBoolean("INTER_LOADING_SHOWING");
                    AdConfig.homeNativeEnabled = remoteConfig.getBoolean("HOME_NATIVE_ENABLE");
                    AdConfig.networkPingNativeEnabled = remoteConfig.getBoolean("NETWORK_PING_NATIVE_ENABLE");
                    AdConfig.historyNativeEnabled = remoteConfig.getBoolean("HISTORY_NATIVE_ENABLE");
                    AdConfig.signalStrengthNativeEnabled = remoteConfig.getBoolean("SIGNAL_STRENGTH_NATIVE_ENABLE");
                    AdConfig.signalStrengthExpandNativeEnabled = remoteConfig.getBoolean("SIGNAL_STRENGTH_EXPAND_NATIVE_ENABLE");
                    AdConfig.dataUsageNativeEnabled = remoteConfig.getBoolean("DATA_USAGE_NATIVE_ENABLE");
                    AdConfig.wifiAnalyzerNativeEnabled = remoteConfig.getBoolean("WIFI_ANALYZER_NATIVE_ENABLE");
                    // Has the same 0 default and the same low-32-bit cast as in case 2.
                    NetworkUtils.timeoutSeconds = (int) remoteConfig.getLong("INTERSTITIAL_APP_COUNTER_CHANGE");
                    remoteConfig.getBoolean("splash_interstitial_ads_enable");
                    remoteConfig.getBoolean("before_result_interstitial_ads_enable");
                    AdConfig.historyBackInterstitialEnabled = remoteConfig.getBoolean("history_back_interstitial_ads_enable");
                    AdConfig.interstitialLangBackEnabled = remoteConfig.getBoolean("INTERSTITIAL_LANG_BACK_ENABLE");
                    AdConfig.scanDevicesBackInterstitialEnabled = remoteConfig.getBoolean("scan_devices_back_interstitial_ads_enable");
                    AdConfig.wifiBlockerBackInterstitialEnabled = remoteConfig.getBoolean("wifi_blocker_back_interstitial_ads_enable");
                    remoteConfig.getBoolean("network_click_interstitial_ads_enable");
                }
                // Same exit as case 2; nothing is returned to the task.
                return;
        }
    }
}
