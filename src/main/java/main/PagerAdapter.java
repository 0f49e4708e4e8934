package main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

import app.firewall.AutoRefreshFragment;
import app.firewall.FirewallFragment;
import app.firewall.WifiInfoFragment;
import app.firewall.WifiListFragment;

/**
 * The main screen's four pages, in tab order: the Wi-Fi details, the nearby networks, the speed-test
 * history and the firewall. The pages made here are kept in the activity's fields.
 */
public final class PagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;

    public PagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        // With this behavior only the page on screen is resumed; the pages beside it stay started
        // but not resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 to 3, including 0, gives the Wi-Fi details page. Every page
        // except the history is also stored on the activity when it is created.
        switch (position) {
            case 1:
                return activity.wifiListFragment = new WifiListFragment();
            case 2:
                return new AutoRefreshFragment();
            case 3:
                return activity.firewallFragment = new FirewallFragment();
            default:
                return activity.wifiInfoFragment = new WifiInfoFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, which cover positions 0 to 3.
        return 4;
    }
}
