/* Stand-in for Firebase (not served by the registry). */
package com.google.firebase.crashlytics;

/** Accepts the calls; no report is collected or sent. */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
