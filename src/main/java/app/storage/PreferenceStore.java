package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Set;

/**
 * The Wi-Fi analyzer's settings repository: typed preferences of the default shared preferences,
 * keyed by string resources.
 */
public final class PreferenceStore {
    public Context context;

    /**
     * flag is ignored. Only the context is kept, and the preferences are looked up on every call.
     */
    public PreferenceStore(Context context, boolean flag) {
        this.context = context;
    }

    public String getString(int keyId, String defaultValue) {
        return getStringPreference(keyId, defaultValue);
    }

    /**
     * apply writes to disk asynchronously, but a read that follows already sees the new set in
     * memory.
     */
    public void saveStringSet(int keyId, Set<String> set) {
        getPreferences().edit().putStringSet(this.context.getString(keyId), set).apply();
    }

    /**
     * The key is string resource keyId. If the read fails, such as on a value stored under another
     * type, the default is written back and returned.
     */
    public boolean getBoolean(int keyId, boolean defaultValue) {
        String string = this.context.getString(keyId);
        try {
            return getPreferences().getBoolean(string,defaultValue);
        }
        catch (Exception e) {
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putBoolean(string,defaultValue);
            edit.apply();
            return defaultValue;
        }
    }

    /**
     * The platform caches the default SharedPreferences, so later calls return the same instance.
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Keys are string resources resolved through the context, so a stored value is found only
     * while its key string stays unchanged.
     */
    public String getStringPreference(int keyId, String defaultValue) {
        String string = this.context.getString(keyId);
        try {
            String string2 = getPreferences().getString(string, defaultValue);
            // A null result falls back to the default; a failed read rewrites the default as
            // getBoolean does.
            return string2 != null ? string2 : defaultValue;
        } catch (Exception e) {
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putString(string, defaultValue);
            edit.apply();
            return defaultValue;
        }
    }

    /**
     * A failed read is handled as in getBoolean. The returned set must not be modified, as
     * SharedPreferences requires.
     */
    public Set getStringSetPreference(int keyId, Set set) {
        String string = this.context.getString(keyId);
        try {
            return getPreferences().getStringSet(string, set);
        } catch (Exception e) {
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putStringSet(string, set);
            edit.apply();
            return set;
        }
    }

}
