package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The splash's interstitial load, from the main (0) or the alternate (1) ad unit: a loaded ad is shown,
 * a failed load lets the splash go on.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final int unit;

    public InterstitialLoadCallback(Activity activity, int unit) {
        this.activity = activity;
        this.unit = unit;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdManager.interstitialAd = ad;
        // Set on both outcomes, so a later screen may load again.
        AdManager.shouldLoadAd = true;
        // Shown only if the splash timeout has not run yet.
        AdManager.onSplashReady(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdManager.interstitialAd = null;
        AdManager.shouldLoadAd = true;
        // The splash goes on after one second, on the main thread, through AdRunnable kind 1.
        AdManager.handler.postDelayed(new AdRunnable(1), 1000L);
    }
}
