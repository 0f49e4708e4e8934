package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

import ads.AdManager;
import config.AdConfig;
import consent.ConsentCallback;
import settings.AppPreferences;
import storage.PathUtils;
import support.ConsentManagerCompanion;
import app.core.ConsentManager;
import app.core.NetworkUtils;
import app.core.SharedLists;

public abstract class BaseActivity extends i.g_2 implements w5.b_2 {

    public volatile u5.b_2 componentManager;
    public final Object lock;
    public I0.I_2 extrasHolder;
    public AppPreferences appState;
    public boolean injected;
    public ConsentManager consentManager;
    public AdManager backDispatcher;

    public BaseActivity() {
        ((m0.a_2) a0.Z).y("androidx:appcompat", new P0.a_2(this));
        h(new ActivityResultCallback(this, 1));
        lock = new Object();
        injected = false;
        h(new ActivityResultCallback(this, 0));
    }

    /**
     * Calls the framework onCreate, then gives the retained component its creation extras once. It
     * throws if the component was not made for a ComponentActivity.
     */
    public final void initSavedState(Bundle savedState) {
        super.onCreate(savedState);
        u5.b_2 retainedManager = (u5.b_2) getComponentManager().a0;
        I0.I_2 component = ((u5.d_2) u5.b_2.d(retainedManager.Z, (d.l_2) retainedManager.a0).a()).c;
        extrasHolder = component;
        if ((u0.c_2) component.Y == null) {
            u0.c_2 extras = e();
            if (component.X) {
                component.Y = extras;
            } else {
                throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
            }
        }
    }

    @Override
    public final void attachBaseContext(final Context base) {
        Context newBase = base;

        if (newBase != null) {
            String defaultLang = Locale.getDefault().getLanguage();


            SharedPreferences prefs = newBase.getSharedPreferences(
                    PathUtils.getPrefsName(newBase),
                    MODE_PRIVATE
            );

            String langToSet = prefs.getString(
                    "Locale.Helper.Selected.Language",
                    defaultLang
            );

            newBase = NetworkUtils.setAppLocale(newBase, langToSet);
        }

        super.attachBaseContext(newBase);
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().getDecorView();
        initSavedState(savedInstanceState);

        appState = AppPreferences.getInstance();
        AppPreferences.isThemeEnabled();

        // Remote config fetch
        if (!SharedLists.remoteConfigFetched) {
            // The remote config fetch is best effort, and any failure is swallowed so startup
            // keeps going.
            try {
                Z4.b_2 remoteConfig = ((Z4.k_2) W3.f_2.c().b(Z4.k_2.class)).b("firebase");
                remoteConfig.g();
                remoteConfig.a().b(new Z4.a_2(remoteConfig, 3));
            } catch (Exception e) {
            }
        }

        // Lazily create the shared consent manager
        ConsentManagerCompanion companion = ConsentManager.Companion;
        // Double-checked locking, so a single ConsentManager is shared across all activities even
        // if two are created at once.
        ConsentManager instance = ConsentManager.instance;
        if (instance == null) {
            synchronized (companion) {
                instance = ConsentManager.instance;
                if (instance == null) {
                    instance = new ConsentManager(this);
                    ConsentManager.instance = instance;
                }
            }
        }
        consentManager = instance;
        // A new ad manager is made for each activity, and subclasses release it in onDestroy.
        backDispatcher = new AdManager(this);

        if (AdConfig.consentEnabled) {
            AppPreferences.getInstance();
            // Consent is asked for only when ads could be shown but are not allowed yet, and the
            // device is online.
            if (!AppPreferences.isPaidVersion() && !consentManager.consentInformation.canRequestAds() && NetworkUtils.isNetworkAvailable(this)) {
                consentManager.requestConsent(this, new ConsentCallback(25, this));
            }
        }

        // The back callback is registered on every create, bound to this activity.
        k().a(this, new BackCallbackHolder(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the extras lets the retained component drop its reference to this activity's
        // data.
        if (extrasHolder != null) {
            extrasHolder.Y = null;
        }
    }

    /**
     * Lazy and thread-safe; the volatile field makes the double check sound.
     */
    public final u5.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new u5.b_2(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * The injected flag makes repeat calls do nothing.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((GeneratedComponent) b()).getClass();
        }
    }

    public Handler mainHandler;

    /**
     * Built on the first call and not synchronized, so it should be called from the main thread.
     */
    public final Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public abstract void observeAdState();
}
