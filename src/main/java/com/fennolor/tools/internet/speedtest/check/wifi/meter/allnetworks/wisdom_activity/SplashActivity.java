/*
 * Runs the splash screen. It builds the layout, hides the system bars, settles ad consent, and
 * then starts the ad flow that leads to the next screen. onCreate inflates the layout by hand,
 * checking each required view in turn and throwing with the name of the first missing one. It then
 * resets shared AdManager state and calls loadAdsAndNavigate, either directly or after a consent
 * request. loadAdsAndNavigate runs its navigation part only once per activity, guarded by
 * navigationStarted. It either shows a cached interstitial, loads a new one under a timeout, or
 * posts AdRunnable(1) after a delay when no ad should be shown.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;
import android.view.WindowManager;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.FloatTextProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdManager;
import ads.AdRunnable;
import ads.InterstitialLoadCallback;
import config.AdConfig;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.holders.ViewBindingHolder;
import app.core.NetworkUtils;
import settings.AppPreferences;
import app.firewall.ActivityCountdownTimer;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends BaseActivity {
    public ViewBindingHolder binding;
    // navigationStarted is set on the first navigation attempt, so a second call to
    // loadAdsAndNavigate skips the timer and ad setup.
    public boolean nextScreenStarted, navigationStarted;
    public static final int NO_VALUE = 0;


    // Back is ignored while the splash screen is showing.
    @Override
    public final void handleBack() {
    }

    public final void loadAdsAndNavigate() {
        try {
            // The Mobile Ads SDK is initialized only for non-premium users whose consent allows
            // ads. Any other case just marks the SDK as started, and an exception here is ignored.
            if (!AppPreferences.isPremium() && consentManager.consentInfo.canRequestAds()) {
                MobileAds.initialize(this);
            } else {
                AdConfig.mobileAdsStarted = true;
            }
        } catch (Exception e) {
        }

        if (!navigationStarted) {
            // The countdown timer is started before the ad decision, on the same pass that sets
            // the once-only flag.
            new ActivityCountdownTimer(this).start();
            navigationStarted = true;
            boolean interstitialEnabled = AdConfig.interstitialEnabled;
            // The shared listener is replaced on every navigation attempt. It is set before any ad
            // load or delayed task is posted.
            AdManager.listener = new SplashAdListener(this);
            if (interstitialEnabled && NetworkUtils.isNetworkAvailable(this)) {
                AppPreferences.getInstance();
                if (!AppPreferences.isPremium()) {
                    AdManager.adShown = false;
                    AdManager.timeoutScheduled = false;
                    try {
                        AppPreferences.getInstance();
                        // Premium status and network are checked again inside the try. If either
                        // now rules out an ad, the flow falls back to AdRunnable(1) after 1
                        // second.
                        if (AppPreferences.isPremium() || !NetworkUtils.isNetworkAvailable(this)) {
                            AdManager.handler.postDelayed(new AdRunnable(1), 1000L);
                            return;
                        }
                        InterstitialAd interstitialAd = AdManager.interstitialAd;
                        Handler handler = AdManager.handler;
                        // An interstitial that is already loaded is used after 1 second, with no
                        // new load and no timeout.
                        if (interstitialAd != null) {
                            handler.postDelayed(() -> AdManager.onSplashReady(this), 1000L);
                            return;
                        }
                        // The 13-second timeout is scheduled at most once while timeoutScheduled
                        // stays true. It bounds how long the splash waits for a new ad.
                        if (!AdManager.timeoutScheduled) {
                            AdManager.timeoutScheduled = true;
                            handler.postDelayed(AdManager.timeoutRunnable, 13000L);
                        }
                        // shouldLoadAd lets only one load request start; it is cleared before the
                        // request is made.
                        if (!AdManager.shouldLoadAd) {
                            return;
                        }
                        AdManager.shouldLoadAd = false;
                        // The flag picks which of two ad unit strings is requested. The callback's
                        // second argument differs between the two calls.
                        if (AdConfig.useAlternateAdUnit) {
                            InterstitialAd.load(this, getString(2131886309), new AdRequest.Builder().build(),
                                    new InterstitialLoadCallback(this, 1));
                            return;
                        }
                        InterstitialAd.load(this, getString(2131886568), new AdRequest.Builder().build(),
                                new InterstitialLoadCallback(this, 0));
                        return;
                    } catch (Exception e) {
                        AdManager.handler.postDelayed(new AdRunnable(1), 1000L);
                        return;
                    }
                }
            }
            // Reached when interstitials are off, the device is offline, or the user is premium;
            // the flow then continues with AdRunnable(1) after 2 seconds.
            AdManager.handler.postDelayed(new AdRunnable(1), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme mode is applied before super.onCreate and before any view is inflated.
        ApplicationClass.getInstance().applyThemeMode();
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        // id tracks the view currently being checked. If, for example, progressStatus is missing,
        // id still holds R.id.progressStatus and the exception at the end names that view.
        var view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        var id = R.id.animating_view;
        var animatingView = view.findViewById(R.id.animating_view);
        if (animatingView != null) {
            id = R.id.linearProgressIndicator;
            var progressBar = (FloatTextProgressBar) view.findViewById(R.id.linearProgressIndicator);
            if (progressBar != null) {
                id = R.id.main_img;
                var mainImg = view.findViewById(R.id.main_img);
                if (mainImg != null) {
                    var root = (RelativeLayout) view;
                    id = R.id.progressStatus;
                    var statusLabel = view.findViewById(R.id.progressStatus);
                    if (statusLabel != null) {
                        binding = new ViewBindingHolder(root, progressBar, root, 2);
                        setContentView(root);
                        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root, new InsetsListener(5));
                        // The shared ad state is reset so values left over from an earlier splash
                        // screen don't carry into this one.
                        AdManager.listener = null;
                        AdManager.adShown = false;
                        AdManager.timeoutScheduled = false;

                        // On API 30 and above, the status and navigation bars are hidden through
                        // the insets controller, and a swipe shows them briefly. Older versions
                        // use the fullscreen window flag instead.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 30) {
                            var wc = getWindow();
                            WindowCompat.setDecorFitsSystemWindows(wc, false);
                            WindowInsetsController controller = getWindow().getInsetsController();
                            if (controller != null) {
                                int statusBars = WindowInsets.Type.statusBars();
                                int navigationBars = WindowInsets.Type.navigationBars();
                                int flags = navigationBars | statusBars;
                                controller.hide(flags);
                                controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                            }
                        } else {
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }

                        AppPreferences.getInstance();
                        // The consent form is skipped when the user is premium, ads are already
                        // allowed, or the device is offline. Otherwise consent is requested, and
                        // this method calls loadAdsAndNavigate itself only if ads are allowed once
                        // requestConsent returns.
                        if (AppPreferences.isPremium() || consentManager.consentInfo.canRequestAds() || !NetworkUtils.isNetworkAvailable(this)) {
                            loadAdsAndNavigate();
                        } else {
                            consentManager.requestConsent(this, new SplashAdListener(this));
                            if (consentManager.consentInfo.canRequestAds()) {
                                loadAdsAndNavigate();
                            }
                        }

                        // The startup task runs on a new background thread, so it runs alongside
                        // the splash screen's UI work.
                        new Thread(new StartupInitTask()).start();
                        return;
                    }
                }
            }
        }
        var resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
