/*
 * Covers the language picker, both on the splash path and on a later visit. open() builds the
 * activity with the "isFromCall" flag set from its argument. restoreLocale puts back the JVM
 * default locale captured when the test instance was made and empties the static
 * SharedLists.languages so the next activity refills it. Filtering runs off the main thread, so
 * waitForCount polls the adapter before rows are laid out and tapped. The first test checks the
 * saved code, the move to MainActivity and that a new screen uses the saved language; the second
 * checks that closing leaves the stored position alone.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.core.SharedLists;

@RunWith(RobolectricTestRunner.class)
public class LanguageLocaleActivityTest {
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
        SharedLists.languages.clear();
    }

    private LanguageLocaleActivity open(boolean fromSplash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageLocaleActivity.class)
                .putExtra("isFromCall", fromSplash).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(LanguageLocaleActivity.class, intent).setup().get();
    }

    /** The list filters on a background thread and is diffed off the main thread: wait for it. */
    private void waitForCount(LanguageLocaleActivity activity, int count) throws InterruptedException {
        // Up to 200 tries at 10 ms (about 2 s); the assert after the loop reports the last count
        // if it never matched.
        for (int i = 0; i < 200 && activity.languageAdapter.getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, activity.languageAdapter.getItemCount());
    }

    @Test
    public void searchPickAndSaveAppliesTheLocaleAndOpensMain() throws Exception {
        LanguageLocaleActivity activity = open(true);
        // The full list holds 25 entries before any search.
        assertEquals(25, activity.languageAdapter.getItemCount());

        // Typing "Fren" narrows the list to one language.
        activity.binding.searchLanguage.setText("Fren");
        waitForCount(activity, 1);
        activity.binding.languageRecycler.measure(0, 0);
        activity.binding.languageRecycler.layout(0, 0, 1080, 1920);
        // Laying out first makes the view holder for row 0 exist so it can be tapped.
        activity.binding.languageRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.language_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The pick is saved as the code "fr" under Locale.Helper.Selected.Language in the default
        // preferences file.
        assertEquals("fr", activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0)
                .getString("Locale.Helper.Selected.Language", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The next screen is made in the saved language.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("fr", privacy.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void backOnALaterVisitKeepsTheLanguageAndCloses() {
        settings.AppPreferences.instance = null; // the preferences of this test's application
        // Seeds an earlier choice: position 3, with localeScreenEnable turned off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("localeScreenEnable", false).putInt("localeLanguagePos", 3).commit();
        LanguageLocaleActivity activity = open(false);

        // Close on this visit finishes without starting MainActivity.
        activity.findViewById(R.id.language_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("localeLanguagePos", 0));
    }
}
