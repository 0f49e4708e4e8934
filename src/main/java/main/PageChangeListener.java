/*
 * Maps the selected page index (0 to 3) to visibilities and colours for each tab. It hands all
 * twelve values to updateTabs in one call, then resets the tab icons. A position outside 0 to 3
 * marks no tab as selected.
 */
package main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

/** A swipe to another page re-colours the tab bar as a tap on that page's tab does. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // For tab i, the first four arguments are GONE when i is selected and VISIBLE otherwise.
        // The next four are INVISIBLE when selected and GONE otherwise, and the last four are
        // colour ids. For position 2: VISIBLE, VISIBLE, GONE, VISIBLE; then GONE, GONE, INVISIBLE,
        // GONE; then unselected, unselected, selected, unselected.
        activity.updateTabs(position == 0 ? View.GONE : View.VISIBLE, position == 1 ? View.GONE : View.VISIBLE, position == 2 ? View.GONE : View.VISIBLE, position == 3 ? View.GONE : View.VISIBLE,
                position == 0 ? View.INVISIBLE : View.GONE, position == 1 ? View.INVISIBLE : View.GONE, position == 2 ? View.INVISIBLE : View.GONE, position == 3 ? View.INVISIBLE : View.GONE,
                color(position == 0), color(position == 1), color(position == 2), color(position == 3));
        // This runs after updateTabs on every selection.
        activity.resetTabIcons();
    }

    /**
     * Returns a colour resource id, not a resolved ARGB value.
     */
    private static int color(boolean selected) {
        return selected ? R.color.tab_selected : R.color.tab_unselected;
    }

    /**
     * Scroll progress and scroll state changes do nothing; only onPageSelected updates the tabs.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
