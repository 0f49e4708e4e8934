package main;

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
        activity.updateTabs(position == 0 ? 8 : 0, position == 1 ? 8 : 0, position == 2 ? 8 : 0, position == 3 ? 8 : 0,
                position == 0 ? 4 : 8, position == 1 ? 4 : 8, position == 2 ? 4 : 8, position == 3 ? 4 : 8,
                color(position == 0), color(position == 1), color(position == 2), color(position == 3));
        activity.resetTabIcons();
    }

    private static int color(boolean selected) {
        return selected ? R.color.tab_selected : R.color.tab_unselected;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
