/*
 * Handles every kind alike, in a fixed order. The new value is saved to shared preferences, then
 * becomes AppCompat's default night mode, then the activity is rebuilt. The night mode is saved
 * before the rebuild, so later screens can read the same choice from isDarkMode.
 */
package main;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

import settings.AppPreferences;

/** The drawer's dark-mode switch (kind 0): stores the choice, applies the night mode and redraws the screen. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int kind;

    public CheckedChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // getInstance runs before the static preferences field is read; its return value is not
        // used.
        AppPreferences.getInstance();
        // apply updates the in-memory value at once and writes to disk in the background.
        AppPreferences.preferences.edit().putBoolean("isDarkMode", isChecked).apply();
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        // recreate rebuilds the activity, so its views are inflated again under the new night
        // mode.
        activity.recreate();
    }
}
