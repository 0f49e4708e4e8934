/* Stand-in for Firebase Cloud Messaging (not served by the registry): a message and its data. */
package com.google.firebase.messaging;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

/** A received message: the extras of its intent, read as the data map. */
public final class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        // Build the data map from the message bundle on first access
        if (data == null) {
            // System keys with the "google." or "gcm." prefix, plus "from", "message_type" and
            // "collapse_key", are left out, and so are values that are not strings.
            ArrayMap<String, String> collected = new ArrayMap<>(0);
            BaseBundle bundle = this.bundle;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String text = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        collected.put(key, text);
                    }
                }
            }
            // Stored on the message so later reads reuse the map.
            data = collected;
        }
        return data;
    }
}
