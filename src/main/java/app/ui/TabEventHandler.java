/*
 * Reacts to tab selection in one of two ways chosen by type. Type 0 swaps the fragment in the
 * WifiAnalyzerActivity's main content area, and any other type moves a ViewPager to the selected
 * tab's index. Target is held as KeyEvent.Callback, which both activities and views implement, and
 * is cast on each selection, so a wrong pairing throws ClassCastException only then. Reselect and
 * unselect do nothing.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.fragment.ChannelFragment;
import app.fragment.DetailFragment;
import ui.timeline.TimelineFragment;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer.WifiAnalyzerActivity;

public final class TabEventHandler implements TabLayout.OnTabSelectedListener {
    public final int type;
    public final KeyEvent.Callback target;

    public TabEventHandler(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    private void onTabDismiss(TabLayout.Tab tabEvent) {
    }

    private void onTabPreview(TabLayout.Tab tabEvent) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tabEvent) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabEvent) {
        KeyEvent.Callback target = this.target;
        switch (this.type) {
            case 0: {
                int position = tabEvent.getPosition();
                // Tab 0 shows ChannelFragment, tab 1 TimelineFragment and any other position
                // DetailFragment; a new instance is created on every selection.
                Fragment fragment = position != 0 ? position != 1 ? new DetailFragment() : new TimelineFragment() : new ChannelFragment();
                WifiAnalyzerActivity wifiAnalyzerActivity = (WifiAnalyzerActivity) target;
                FragmentManager fragmentManager = wifiAnalyzerActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.main_content, fragment, null);
                // commitAllowingStateLoss does not throw if the activity's state was already
                // saved, but the swap may then be lost when the activity is restored.
                transaction.commitAllowingStateLoss();
                return;
            }
            default: {
                int position = tabEvent.getPosition();
                ((ViewPager) target).setCurrentItem(position);
                return;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabEvent) {
    }
}
