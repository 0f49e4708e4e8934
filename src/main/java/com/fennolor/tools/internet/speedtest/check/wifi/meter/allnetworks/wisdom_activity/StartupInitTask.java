/*
 * Runs a one-time startup sequence on the ApplicationClass singleton, guarded by its
 * startupInitDone flag. It registers the application as its own activity lifecycle callback,
 * initialises Firebase, then turns on Crashlytics collection. Every exception is swallowed, so a
 * failing step silently skips the steps after it.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

// Background task that registers the lifecycle callbacks and starts Firebase and Crashlytics once.
public final class StartupInitTask implements Runnable {

    @Override
    public final void run() {
        try {
            ApplicationClass application = ApplicationClass.getInstance();
            if (!application.startupInitDone) {
                // The flag is set before any step runs, so a later run does nothing even if a step
                // below throws.
                application.startupInitDone = true;
                try {
                    // A registration failure is caught on its own so that Firebase setup still
                    // runs.
                    application.registerActivityLifecycleCallbacks(application);
                } catch (Exception ignored) {
                }
                FirebaseApp.initializeApp(application);
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // The null check turns a missing Crashlytics component into an exception that the
                // outer catch absorbs, which skips enabling collection.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.setCrashlyticsCollectionEnabled(true);
            }
        } catch (Exception ignored) {
        }
    }
}
