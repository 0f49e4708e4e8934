/*
 * Keeps application-wide state for the app. In attachBaseContext it wraps the base context with a
 * saved language and installs MultiDex, and onCreate then runs the parent setup and publishes the
 * object in the static instance. When registered as activity lifecycle callbacks, it records the
 * activity in front in currentActivity. It also sets the shared NetworkUtils flags activityPaused
 * and analyticsEnabled, which other code can read instead of tracking activities itself.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SplashActivity;
import com.google.android.gms.ads.AdActivity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import java.util.Locale;

import storage.PathUtils;

import app.core.NetworkUtils;

import settings.AppPreferences;

/**
 * Serves as its own activity lifecycle listener, which keeps track of the activity in front.
 */
public class ApplicationClass extends Application
    implements android.app.Application.ActivityLifecycleCallbacks
{

    /**
     * Set to true by initOnce; nothing else in this class reads it.
     */
    public boolean initialized;
    /**
     * Null until onCreate has finished, so both getters return null before that point.
     */
    public static ApplicationClass instance;
    /**
     * Set on start and on resume, and cleared only when that same activity is destroyed.
     */
    public Activity currentActivity;
    public boolean appOpenAdCreated;
    public boolean startupInitDone;

    public ApplicationClass()
    {
        initialized = false;
        appOpenAdCreated = false;
        startupInitDone = false;
    }

    /**
     * Both getters lock the class monitor and return the same field. The inner block takes again
     * the monitor the method already holds, which Java allows.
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

    /**
     * The base context must be attached before MultiDex.install runs, because install reads
     * application info through this object.
     */
    public final void installMultiDex(Context context)
    {
        super.attachBaseContext(context);
        MultiDex.install(this);
        Log.i("MultiDex", "install done");
    }

    // Wraps the base context with the language saved in the default preferences.
    public final void attachBaseContext(Context context)
    {
        if (context != null)
        {
            // Used as the fallback when no language has been saved, so a device set to French
            // yields "fr".
            String deviceLanguage = Locale.getDefault().getLanguage();
            // Reads the key "Locale.Helper.Selected.Language" from the preferences file named by
            // PathUtils.getPrefsName, and replaces the context with the one setAppLocale returns.
            context = NetworkUtils.setAppLocale(context, context.getSharedPreferences(PathUtils.getPrefsName(context), Context.MODE_PRIVATE).getString("Locale.Helper.Selected.Language", deviceLanguage));
        }
        // A null context skips the locale step and is passed on unchanged.
        installMultiDex(context);
    }

    // Applies the stored night mode and app theme only once per process.
    public final void applyThemeMode()
    {
        try
        {
            if (!NetworkUtils.themeApplied)
            {
                // The flag is set before the work is done, so a run that throws is not retried;
                // the catch swallows the exception.
                NetworkUtils.themeApplied = true;
                AppPreferences.getInstance();
                // Both branches apply the same theme resource and differ only in night mode.
                if (AppPreferences.isThemeEnabled())
                {
                    setTheme(0x7f13031f);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else
                {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    setTheme(0x7f13031f);
                }
            }
        }
        catch (Exception _ex) { }
    }

    public final void initOnce()
    {
        if (!initialized)
        {
            initialized = true;
        }
        // The parent onCreate runs on every call, whatever the flag holds.
        super.onCreate();
    }

    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityDestroyed(Activity activity)
    {
        // Only the activity in front clears it; one destroyed behind it leaves it as it is.
        if (activity != currentActivity)
        {
            return;
        }
        currentActivity = null;
        // Leaving no activity in front turns analytics back on.
        NetworkUtils.analyticsEnabled = true;
    }

    public final void onActivityPaused(Activity activity)
    {
        NetworkUtils.activityPaused = true;
    }

    public final void onActivityResumed(Activity activity)
    {
        NetworkUtils.activityPaused = false;
        currentActivity = activity;
        // Analytics is off while the splash screen or an ad activity is in front.
        NetworkUtils.analyticsEnabled = !(activity instanceof SplashActivity) && !(activity instanceof AdActivity);
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityStarted(Activity activity)
    {
        // Started does the same work as resumed, so the front activity is known before it resumes.
        NetworkUtils.activityPaused = false;
        currentActivity = activity;
        NetworkUtils.analyticsEnabled = !(activity instanceof SplashActivity) && !(activity instanceof AdActivity);
    }

    public final void onActivityStopped(Activity activity)
    {
    }

    public final void onCreate()
    {
        initOnce();
        instance = this;
    }
}
