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

    public PreferenceStore(Context context, boolean flag) {
        this.context = context;
    }

    public String getString(int i, String str) {
        return getStringPreference(i, str);
    }

    public void saveStringSet(int i, Set<String> set) {
        getPreferences().edit().putStringSet(this.context.getString(i), set).apply();
    }

    /**
     * The key is string resource i. If the read fails, such as on a value stored under another
     * type, the default is written back and returned.
     */
    public boolean getBoolean2(int i, boolean z) {
        String string = this.context.getString(i);
        try {
            return getPreferences().getBoolean(string,z);
        }
        catch (Exception e) {
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putBoolean(string,z);
            edit.apply();
            return z;
        }
    }

    public SharedPreferences getPreferences() {
        Context context = this.context;
        // Mode 0 keeps the file private to the app under the default name.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences;
    }

    public String getStringPreference(int i, String str) {
        String string = this.context.getString(i);
        try {
            String string2 = getPreferences().getString(string, str);
            // A null result falls back to the default; a failed read rewrites the default as
            // getBoolean2 does.
            return string2 != null ? string2 : str;
        } catch (Exception e) {
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putString(string, str);
            edit.apply();
            return str;
        }
    }

    public Set getStringSetPreference(int i, Set set) {
        String string = this.context.getString(i);
        try {
            Set<String> stringSet = getPreferences().getStringSet(string, set);
            return stringSet;
        } catch (Exception e) {
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putStringSet(string, set);
            edit.apply();
            return set;
        }
    }

}
