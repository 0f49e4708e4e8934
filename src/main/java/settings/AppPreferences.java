/*
 * Reads and writes two boolean settings in the application's default shared preferences through a
 * lazily created singleton. The first call to getInstance also fetches the preferences object, and
 * every reader and writer calls it first, so no setup call is needed.
 */
package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass;

/**
 * The app's settings, kept in the default shared preferences of the application.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public static SharedPreferences preferences;

    /**
     * Synchronized so that two first calls cannot both create an instance.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
            preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getInstance());
        }
        return instance;
    }

    /** The dark theme chosen in the drawer. */
    public static boolean isThemeEnabled() {
        return getInstance() != null && preferences.getBoolean("isDarkMode", false);
    }

    public static boolean isDarkMode() {
        return isThemeEnabled();
    }

    public static boolean isPaidVersion() {
        return getInstance() != null && preferences.getBoolean("isPaidVersion", false);
    }

    public static boolean isPremium() {
        return isPaidVersion();
    }

    public static void setPaidVersion(boolean paid) {
        getInstance();
        // apply writes to disk in the background, and readers in this process see the new value at
        // once.
        preferences.edit().putBoolean("isPaidVersion", paid).apply();
    }
}
