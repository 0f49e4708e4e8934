/* Stand-in for Firebase (not served by the registry). */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Accepts events; nothing is sent anywhere. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }
}
