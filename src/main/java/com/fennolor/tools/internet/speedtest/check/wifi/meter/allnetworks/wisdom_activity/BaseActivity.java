/*
 * Shared base for the app's screens. When the context is attached, it applies the saved app
 * language. On create, it fetches remote config until SharedLists.loaded is set, shares one
 * ConsentManager across all screens, gives each screen its own AdManager and may ask for ad
 * consent. Back presses go through a BackCallbackHolder to the abstract handleBack, so each
 * subclass decides what back does. Subclasses call super.onCreate before their own work so that
 * consentManager and adManager are set before they use them.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdManager;
import config.AdConfig;
import consent.ConsentCallback;
import settings.AppPreferences;
import storage.PathUtils;
import remoteconfig.FeatureFlagsListener;
import app.core.ConsentManager;
import app.core.NetworkUtils;
import app.core.SharedLists;

public abstract class BaseActivity extends AppCompatActivity {

    public AppPreferences appState;
    public boolean injected;
    public ConsentManager consentManager;
    public AdManager adManager;

    public BaseActivity() {
        injected = false;
        // This listener fires once the context is available, which is before onCreate; it receives
        // this activity and code 0.
        addOnContextAvailableListener(new ContextInjectListener(this, 0));
    }

    /**
     * Lets overriding onCreate methods reach AppCompatActivity.onCreate, since this class
     * overrides onCreate itself.
     */
    public final void initSavedState(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public final void attachBaseContext(final Context base) {
        Context newBase = base;

        // A null base is passed to the superclass unchanged.
        if (newBase != null) {
            String defaultLang = Locale.getDefault().getLanguage();


            SharedPreferences prefs = newBase.getSharedPreferences(
                    PathUtils.getPrefsName(newBase),
                    MODE_PRIVATE
            );

            // Falls back to the device language when nothing is stored under this key; for
            // example, a device set to French with no saved choice gets fr.
            String langToSet = prefs.getString(
                    "Locale.Helper.Selected.Language",
                    defaultLang
            );

            // This has to happen before super.attachBaseContext, so that the activity is built on
            // the context returned for the chosen language.
            newBase = NetworkUtils.setAppLocale(newBase, langToSet);
        }

        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        // The superclass onCreate runs here, before any preference, consent or ad work below.
        initSavedState(savedInstanceState);

        appState = AppPreferences.getInstance();
        AppPreferences.isThemeEnabled();

        // Remote config fetch
        if (!SharedLists.loaded) {
            // The fetch is skipped once SharedLists.loaded is set, and any exception from getting
            // the instance or starting the fetch is dropped so that create continues.
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                remoteConfig.fetchAndActivate().addOnCompleteListener(new FeatureFlagsListener(remoteConfig, 3));
            } catch (Exception e) {
            }
        }

        // Lazily create the shared consent manager
        Object companion = ConsentManager.Companion;
        ConsentManager instance = ConsentManager.instance;
        if (instance == null) {
            // The instance is checked again under the Companion lock, so that two callers racing
            // past the first check do not both build a manager.
            synchronized (companion) {
                instance = ConsentManager.instance;
                if (instance == null) {
                    instance = new ConsentManager(this);
                    ConsentManager.instance = instance;
                }
            }
        }
        consentManager = instance;
        // Unlike the shared consent manager, each screen creates a new AdManager.
        adManager = new AdManager(this);

        if (AdConfig.consentEnabled) {
            AppPreferences.getInstance();
            // Consent is requested only for users without the paid version who cannot yet be shown
            // ads and who are online.
            if (!AppPreferences.isPaidVersion() && !consentManager.consentInfo.canRequestAds() && NetworkUtils.isNetworkAvailable(this)) {
                consentManager.requestConsent(this, new ConsentCallback(25, this));
            }
        }

        // Because the callback is registered with this activity as lifecycle owner, it is active
        // only while the screen is started and is removed when the screen is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The injected flag makes repeat calls do nothing; screens that need services make them here.
     */
    public void inject() {
        if (!injected) {
            injected = true;
        }
    }

    public Handler mainHandler;

    /**
     * Creates one main-looper Handler per activity on first call and returns the same one
     * afterwards.
     */
    public final Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Runs for every back press while the callback is enabled, which replaces the default back
     * action, so implementations must finish or navigate themselves.
     */
    public abstract void handleBack();
}
