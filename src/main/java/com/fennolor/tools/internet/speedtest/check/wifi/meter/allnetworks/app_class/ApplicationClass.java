package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SplashActivity;
import com.google.android.gms.ads.AdActivity;

import factory.ComponentFactory;

import theme.ThemeHelper;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;

import storage.PathUtils;

import inject.ComponentManager;

import component.GeneratedComponent;

import multidex.MultiDexInstaller;

import app.core.NetworkUtils;

import settings.AppPreferences;

/**
 * Serves as its own activity lifecycle listener and hands out a lazily built component through
 * getComponent.
 */
public class ApplicationClass extends Application
    implements android.app.Application.ActivityLifecycleCallbacks, GeneratedComponent
{

    public boolean initialized;
    public final ComponentManager lazyHolder;
    public static ApplicationClass instance;
    public Activity currentActivity;
    public boolean isThemeApplied;
    public boolean isLocaleApplied;

    public ApplicationClass()
    {
        initialized = false;
        // The component manager is built at construction but creates its component only when first
        // requested.
        lazyHolder = new ComponentManager(new ComponentFactory(26, this));
        isThemeApplied = false;
        isLocaleApplied = false;
    }

    /**
     * Both getters return the last instance stored by onCreate, so they return null before
     * onCreate has run.
     */
    public static synchronized ApplicationClass getInstance()
    {
        ApplicationClass applicationclass;
        synchronized (ApplicationClass.class)
        {
            applicationclass = instance;
        }
        return applicationclass;
    }

    public static synchronized ApplicationClass getAppInstance()
    {
        return instance;
    }

    public final void installMultiDex(Context context)
    {
        // The base context must be attached first, because getApplicationInfo below reads through
        // it.
        super.attachBaseContext(context);
        HashSet installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // When the VM already loads multiple dex files, nothing is patched.
        if (MultiDexInstaller.vmHasMultidexSupport)
        {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try
        {
            ApplicationInfo applicationinfo;
            try
            {
                applicationinfo = getApplicationInfo();
            }
            catch (RuntimeException runtimeexception)
            {
                // A context that cannot give ApplicationInfo is treated as a test context, and
                // patching is skipped instead of failing.
                Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", runtimeexception);
                applicationinfo = null;
            }
            if (applicationinfo == null)
            {
                Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            MultiDexInstaller.install(this, new File(applicationinfo.sourceDir), new File(applicationinfo.dataDir));
        }
        catch (Exception exception)
        {
            Log.e("MultiDex", "MultiDex installation failure", exception);
            // Any install failure is rethrown unchecked, so the process stops instead of running
            // with classes missing.
            throw new RuntimeException("MultiDex installation failed (" + exception.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    // Wraps the base context with the language saved in the default preferences.
    public final void attachBaseContext(Context context)
    {
        if (context != null)
        {
            String s = Locale.getDefault().getLanguage();
            // The device language is the fallback when no language has been saved under this key.
            context = NetworkUtils.applyLanguage(context, context.getSharedPreferences(PathUtils.preferencesName(context), 0).getString("Locale.Helper.Selected.Language", s));
        }
        // A null context is passed through unwrapped.
        installMultiDex(context);
    }

    @Override
    public final Object getComponent()
    {
        return lazyHolder.getComponent();
    }

    // Applies the stored night mode and app theme only once per process.
    public final void applyThemeMode()
    {
        try
        {
            // The static flag is set before the theme is applied, so a failure partway through is
            // not retried.
            if (!NetworkUtils.debugMode)
            {
                NetworkUtils.debugMode = true;
                AppPreferences.getInstance();
                if (AppPreferences.isThemeEnabled())
                {
                    // The same theme resource is applied on both branches; only the night mode
                    // value differs.
                    setTheme(0x7f13031f);
                    ThemeHelper.setNightMode(2);
                } else
                {
                    ThemeHelper.setNightMode(1);
                    setTheme(0x7f13031f);
                }
            }
        }
        catch (Exception _ex) { }
    }

    public final void initOnce()
    {
        // The component is built only on the first call; super.onCreate still runs on every call.
        if (!initialized)
        {
            initialized = true;
            ((graph.ApplicationComponent)lazyHolder.getComponent()).getClass();
        }
        super.onCreate();
    }

    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityDestroyed(Activity activity)
    {
        currentActivity = null;
        // With no activity in front, the flag is set back to true.
        NetworkUtils.analyticsEnabled = true;
    }

    public final void onActivityPaused(Activity activity)
    {
        NetworkUtils.mobileConnected = true;
    }

    public final void onActivityResumed(Activity activity)
    {
        NetworkUtils.mobileConnected = false;
        currentActivity = activity;
        // The flag is false while a splash or ad activity is in front.
        NetworkUtils.analyticsEnabled = !(activity instanceof SplashActivity) && !(activity instanceof AdActivity);
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityStarted(Activity activity)
    {
        NetworkUtils.mobileConnected = false;
        currentActivity = activity;
        NetworkUtils.analyticsEnabled = !(activity instanceof SplashActivity) && !(activity instanceof AdActivity);
    }

    public final void onActivityStopped(Activity activity)
    {
    }

    public final void onCreate()
    {
        initOnce();
        // The instance is stored only after initialization, so code called from initOnce cannot
        // reach it through getInstance.
        instance = this;
    }
}
