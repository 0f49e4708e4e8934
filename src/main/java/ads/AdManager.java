package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.NetworkUtils;
import interstitial.AdCloseListener;
import settings.AppPreferences;

/**
 * The app's ads: banner and native slots of one screen (instance), and the interstitial shared by all
 * screens (static). An ad is requested only for the free version, online, when its flag is on; a slot
 * stays hidden until its ad loads, and whoever waits on an interstitial goes on once it is closed or
 * could not be shown.
 */
public final class AdManager {
    /**
     * Runnables posted here (the timeout, AdRunnable) run on the main thread, where the static
     * flags are also read.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static AdCloseListener listener;
    public static InterstitialAd interstitialAd;
    public static boolean shouldLoadAd = true;
    public static boolean adShown;
    public static boolean timeoutScheduled;
    public static boolean isShowing;
    /** The splash stops waiting for its interstitial when this runs first. */
    public static final Runnable timeoutRunnable = () -> {
        // adShown is a shared once-flag: whichever of the timeout, onSplashReady or AdRunnable
        // sets it first decides, and a later timeout does nothing.
        if (!adShown) {
            adShown = true;
            closed();
        }
    };

    public final Activity activity;
    public AdView adView;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner(boolean enabled, FrameLayout container, String adUnitId, boolean collapsible) {
        loadInto(enabled, container, adUnitId, AdSize.BANNER);
    }

    public void showBanner(boolean enabled, FrameLayout container, String adUnitId) {
        loadInto(enabled, container, adUnitId, AdSize.BANNER);
    }

    public void showBanner(boolean enabled, FrameLayout container, String adUnitId, boolean collapsible) {
        loadInto(enabled, container, adUnitId, AdSize.BANNER);
    }

    public void showBannerAnchored(boolean enabled, FrameLayout container, String adUnitId, boolean collapsible) {
        loadInto(enabled, container, adUnitId, AdSize.BANNER);
    }

    /** A native ad slot. */
    public void load(boolean enabled, FrameLayout container, String adUnitId) {
        loadInto(enabled, container, adUnitId, AdSize.MEDIUM_RECTANGLE);
    }

    public void showAd(boolean enabled, FrameLayout container, String adUnitId, boolean large) {
        loadInto(enabled, container, adUnitId, AdSize.MEDIUM_RECTANGLE);
    }

    public void loadMetaNative(boolean enabled, FrameLayout container, String adUnitId) {
        loadInto(enabled, container, adUnitId, AdSize.MEDIUM_RECTANGLE);
    }

    public void loadAdmobNative(boolean enabled, FrameLayout container, String adUnitId, boolean large) {
        loadInto(enabled, container, adUnitId, AdSize.MEDIUM_RECTANGLE);
    }

    private void loadInto(boolean enabled, final FrameLayout container, String adUnitId, AdSize size) {
        // Without a container nothing happens, not even hiding.
        if (container == null) {
            return;
        }
        // A disabled, paid or offline slot is hidden and keeps no ad view.
        if (!enabled || AppPreferences.isPaidVersion() || !NetworkUtils.isNetworkAvailable(activity)) {
            container.setVisibility(View.GONE);
            return;
        }
        // Only one AdView per manager: the previous one is destroyed before a new one is made.
        destroy();
        adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        // The container holds only the new ad view.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Can be called repeatedly; adView is null afterwards.
     */
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /** Tells the waiting listener that the interstitial is over (or was never shown), once. */
    public static void closed() {
        // The listener is cleared before it runs, so a listener that starts another interstitial
        // keeps its new listener, and a second call does nothing.
        AdCloseListener waiting = listener;
        listener = null;
        isShowing = false;
        if (waiting != null) {
            waiting.onAdClosed();
        }
    }

    /**
     * Shows the loaded interstitial when its flag is on, then runs the listener when it is closed;
     * without one the listener runs at once.
     */
    public static void showInterstitialAd(Activity activity, boolean enabled, AdCloseListener after) {
        // Set first, replacing any listener still waiting; the replaced one never runs.
        listener = after;
        if (enabled && interstitialAd != null && !AppPreferences.isPaidVersion() && NetworkUtils.isNetworkAvailable(activity)) {
            // The ad is taken out of the static field before it is shown, so it is shown once and
            // the next one must be loaded again.
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            isShowing = true;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    closed();
                }
            });
            ad.show(activity);
            return;
        }
        closed();
    }

    public static void showAd(Activity activity, boolean enabled, AdCloseListener after) {
        showInterstitialAd(activity, enabled, after);
    }

    public static void showInterstitial(Activity activity, boolean enabled, AdCloseListener after) {
        showInterstitialAd(activity, enabled, after);
    }

    public static void show(Activity activity, boolean enabled, AdCloseListener after) {
        showInterstitialAd(activity, enabled, after);
    }

    /** Shows an interstitial that is already loaded, with nobody waiting on it. */
    public static void showAd(Activity activity) {
        // The flag is just whether an ad is loaded; the listener set is null.
        showInterstitialAd(activity, interstitialAd != null, null);
    }

    /**
     * Loads an interstitial and shows it as soon as it is there; the listener runs when it is closed,
     * or at once when none can be loaded.
     */
    public static void loadAd(final Activity activity, boolean enabled, final AdCloseListener after) {
        // Setting the listener and closing at once makes the caller go on without waiting.
        if (!enabled || AppPreferences.isPaidVersion() || !NetworkUtils.isNetworkAvailable(activity)) {
            listener = after;
            closed();
            return;
        }
        // The ad unit id is read from a string resource.
        InterstitialAd.load(activity, activity.getString(2131886568), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // Shown at once; showInterstitialAd still checks the paid state and network again.
                showInterstitialAd(activity, true, after);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load lets the caller go on at once.
                listener = after;
                closed();
            }
        });
    }

    /** The splash's interstitial is loaded: it is shown unless the wait already ran out. */
    public static void onSplashReady(Activity activity) {
        // The timeout is cancelled first so it cannot close the splash after the ad is shown.
        handler.removeCallbacks(timeoutRunnable);
        if (!adShown) {
            adShown = true;
            // Passing the current listener back keeps the one the splash set waiting.
            showInterstitialAd(activity, true, listener);
        }
    }
}
