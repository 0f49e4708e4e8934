package remoteconfig;

import common.ActivateContinuation;
import common.ShareSignalStrengthResultBinding;

import shared.AdConfig;

import app.core.NetworkUtils;
import app.core.SharedLists;

import android.util.Log;

import com.google.android.gms.internal.measurement.H1_2;

import tasks.Task;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One instance serves three task callbacks. Only applyFeatureFlags reads mode, and there 2 and
 * every other value run the same flag copy.
 */
public final class RemoteConfigUpdateHandler implements tasks.TaskContinuation, tasks.TaskCompleteListener, tasks.TaskSuccessContinuation {
    public final int mode;
    public final RemoteConfig config;

    public RemoteConfigUpdateHandler(RemoteConfig config, int mode) {
        this.mode = mode;
        this.config = config;
    }

    /**
     * Returns true whenever the fetch task succeeded, even if the configs are null or the
     * experiment or rollout update fails. Those failures are only logged. A failed task returns
     * false and leaves the fetched cache untouched.
     */
    @Override // tasks.TaskContinuation
    public Object handleActivation(Task fetchResponseTask) {
        RemoteConfig config = this.config;
        boolean activated = false;
        if (fetchResponseTask.isSuccessful()) {
            configstore.ConfigCache prefs = config.fetchedConfigs;
            // The cached task is replaced under the cache's lock. The storage clear right after it
            // runs outside the lock.
            synchronized (prefs) {
                prefs.cachedTask = H1_2.s(null);
            }
            prefs.storage.clear();
            configstore.ConfigContainer configs = (configstore.ConfigContainer) fetchResponseTask.getResult();
            if (configs == null) {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            } else {
                JSONArray experiments = configs.abtExperiments;
                abtesting.AbTesting experimentManager = config.abTesting;
                if (experimentManager != null) {
                    // Experiment errors are caught here, so rollout publishing below still runs.
                    try {
                        experimentManager.updateExperiments(RemoteConfig.parseExperiments(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (abtesting.AbTestingException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
                ShareSignalStrengthResultBinding subscriptions = config.rolloutsSubscriptions;
                try {
                    // One rollouts state is built and shared by all listeners. If building it
                    // throws RemoteConfigException, no listener is notified for this activation.
                    rollouts.RolloutsState rolloutState = ((scanning.ScanCallback) subscriptions.scanCallback).toRolloutsState(configs);
                    // Each listener gets its own PublishTask on the subscription's executor rather
                    // than being called inline.
                    for (subscription.RolloutsSubscriber listener : (Set<subscription.RolloutsSubscriber>) subscriptions.listeners) {
                        ((Executor) subscriptions.executor).execute(new publisher.PublishTask(listener, rolloutState, 0));
                    }
                } catch (RemoteConfigException e) {
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
                }
            }
            activated = true;
        }
        return activated;
    }

    /**
     * Copies remote values into static fields only when the task succeeded. On failure, loaded is
     * left as it was and every field keeps its earlier value.
     */
    @Override // tasks.TaskCompleteListener
    public void applyFeatureFlags(Task completedTask) {
        // Both branches do the same work. A change to one must be mirrored in the other, or modes
        // start to disagree.
        switch (mode) {
            case 2:
                if (completedTask.isSuccessful()) {
                    SharedLists.loaded = true;
                    RemoteConfig remoteConfig = this.config;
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
                    // The long is narrowed to int by keeping its low 32 bits, so 4294967301 (2^32
                    // + 5) becomes 5.
                    NetworkUtils.timeoutSeconds = (int) remoteConfig.getLong("INTERSTITIAL_APP_COUNTER_CHANGE");
                    remoteConfig.getBoolean("splash_interstitial_ads_enable");
                    remoteConfig.getBoolean("before_result_interstitial_ads_enable");
                    AdConfig.historyBackInterstitialEnabled = remoteConfig.getBoolean("history_back_interstitial_ads_enable");
                    AdConfig.interstitialLangBackEnabled = remoteConfig.getBoolean("INTERSTITIAL_LANG_BACK_ENABLE");
                    AdConfig.scanDevicesBackInterstitialEnabled = remoteConfig.getBoolean("scan_devices_back_interstitial_ads_enable");
                    AdConfig.wifiBlockerBackInterstitialEnabled = remoteConfig.getBoolean("wifi_blocker_back_interstitial_ads_enable");
                    remoteConfig.getBoolean("network_click_interstitial_ads_enable");
                }
                return;
            default:
                if (completedTask.isSuccessful()) {
                    SharedLists.loaded = true;
                    RemoteConfig remoteConfig = this.config;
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
                    // Same narrowing as in the branch above: values outside the int range keep
                    // only their low 32 bits.
                    NetworkUtils.timeoutSeconds = (int) remoteConfig.getLong("INTERSTITIAL_APP_COUNTER_CHANGE");
                    remoteConfig.getBoolean("splash_interstitial_ads_enable");
                    remoteConfig.getBoolean("before_result_interstitial_ads_enable");
                    AdConfig.historyBackInterstitialEnabled = remoteConfig.getBoolean("history_back_interstitial_ads_enable");
                    AdConfig.interstitialLangBackEnabled = remoteConfig.getBoolean("INTERSTITIAL_LANG_BACK_ENABLE");
                    AdConfig.scanDevicesBackInterstitialEnabled = remoteConfig.getBoolean("scan_devices_back_interstitial_ads_enable");
                    AdConfig.wifiBlockerBackInterstitialEnabled = remoteConfig.getBoolean("wifi_blocker_back_interstitial_ads_enable");
                    remoteConfig.getBoolean("network_click_interstitial_ads_enable");
                }
                return;
        }
    }

    /**
     * The success result is ignored. Each cached task is read once, and the same instances go to
     * H1_2.B and to the continuation, so it works on exactly the tasks that were combined.
     */
    @Override // tasks.TaskSuccessContinuation
    public Task combineTasks(Object result) {
        Void unused = (Void) result;
        RemoteConfig config = this.config;
        Task fetched = config.fetchedConfigs.get();
        Task activated = config.activatedConfigs.get();
        Task combined = H1_2.B(fetched, activated);
        // The continuation runs on the config's executor, not on the thread that completed the
        // combined task.
        return combined.continueWithTask(config.executor, new ActivateContinuation(config, fetched, activated, 1));
    }
}
