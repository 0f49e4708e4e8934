package debug;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Debug logging of received broadcasts: writes the intent's extras under the caller's tag.
 */
public final class DebugLog {
    private DebugLog() {
    }

    /**
     * intent must not be null; a null intent throws NullPointerException at getExtras.
     */
    public static void logIntent(Intent intent, String tag) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        for (String key : extras.keySet()) {
            // Any value type is logged through its string form, or "null".
            Log.d(tag, key + "=" + extras.get(key));
        }
    }
}
