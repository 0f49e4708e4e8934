package storage;

import android.content.Context;

/**
 * Names the default shared preferences file, where the chosen language is kept.
 */
public final class PathUtils {
    public static String getPrefsName(Context context) {
        // Matches the default preferences file name, so package "a.b" gives "a.b_preferences".
        return context.getPackageName() + "_preferences";
    }
}
