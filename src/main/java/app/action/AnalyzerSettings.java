package app.action;

import app.storage.PreferenceStore;

import java.util.List;

/**
 * The Wi-Fi analyzer settings: enum choices stored as their ordinal under a string-resource key.
 */
public final class AnalyzerSettings {
    public final int kind;
    public final PreferenceStore repository;

    public AnalyzerSettings(int kind, PreferenceStore repository) {
        this.kind = kind;
        this.repository = repository;
    }

    // The stored choice, or the default when none or an unknown one is stored.
    public <T extends Enum<T>> T find(List<T> values, int key, T defaultValue) {
        try {
            // The default's ordinal is the fallback text, so a missing key parses straight to the
            // default.
            int index = Integer.parseInt(repository.getStringPreference(key, String.valueOf(defaultValue.ordinal())));
            // values must be in ordinal order, since a stored ordinal is used as an index; one
            // outside 0..size-1 gives the default.
            return index >= 0 && index < values.size() ? values.get(index) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // Stores the current choice back, so a missing or unknown value becomes the default.
    public <T extends Enum<T>> void saveDefault(List<T> values, int key, T defaultValue) {
        T value = find(values, key, defaultValue);
        // The key is a string resource id whose text names the preference; apply() writes in the
        // background.
        repository.getPreferences().edit().putString(repository.context.getString(key), String.valueOf(value.ordinal())).apply();
    }
}
