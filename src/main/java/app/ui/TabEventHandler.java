package app.ui;

import J3.TabEvent;
import J3.TabListener;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import app.firewall.ContentFragment;
import p0.H_2;
import R1.ChannelFragment;
import S1.DetailFragment;
import Y1.TimelineFragment;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer.WifiAnalyzerActivity;

/**
 * Tab listener. target is typed KeyEvent.Callback because both Activity and View implement it.
 * Type 0 expects WifiAnalyzerActivity; any other type expects ViewPager.
 */
public final class TabEventHandler implements TabListener {
    public final int type;
    public final KeyEvent.Callback target;

    public TabEventHandler(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    private void onTabDismiss(TabEvent tabEvent) {
    }

    private void onTabPreview(TabEvent tabEvent) {
    }

    @Override // J3.TabListener
    public final void onTabReselected(TabEvent tabEvent) {
    }

    @Override // J3.TabListener
    public final void onTabSelected(TabEvent tabEvent) {
        KeyEvent.Callback target = this.target;
        switch (this.type) {
            case 0: {
                int position = tabEvent.position;
                // Tab 0 shows ChannelFragment, tab 1 TimelineFragment, and every later tab
                // DetailFragment. A new fragment is built on each selection.
                ContentFragment fragment = position != 0 ? position != 1 ? new DetailFragment() : new TimelineFragment() : new ChannelFragment();
                WifiAnalyzerActivity wifiAnalyzerActivity = (WifiAnalyzerActivity) target;
                int flag = WifiAnalyzerActivity.DEFAULT_FLAG;
                H_2 fragmentManager = wifiAnalyzerActivity.p();
                p0.a_2 transaction = new p0.a_2(fragmentManager);
                transaction.e(R.id.main_content, fragment, null, 2);
                transaction.d(true);
                return;
            }
            default: {
                int position = tabEvent.position;
                ((ViewPager) target).setCurrentItem(position);
                return;
            }
        }
    }

    @Override // J3.TabListener
    public final void onTabUnselected(TabEvent tabEvent) {
    }
}
