/*
 * Holds the main screen's views in final fields, so the activity reaches the drawer, the tab bar,
 * the drawer buttons and the theme switch through one object. Nothing is looked up or checked
 * here. The caller finds each view and passes it in, and the constructor stores exactly what it is
 * given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Views of the main screen (layout 2131492900, a DrawerLayout) that MainActivity uses. */
public final class MainBinding {
    /**
     * The root is a DrawerLayout, the view whose drawer is opened and closed at the start edge.
     */
    public final DrawerLayout root;
    public final ImageView navExit;
    public final LinearLayout navHistoryPage;
    /**
     * Home has an ImageView, a LinearLayout and two TextViews; the firewall, scan and history tabs
     * below each repeat this same four-view set with the same types.
     */
    public final ImageView homeIcon;
    public final LinearLayout navHome;
    public final TextView homeLayout;
    public final TextView homeIndicator;
    public final ImageView privacyButton;
    /**
     * These four tab containers sit apart from the per-tab sets of icon, container and texts.
     */
    public final LinearLayout homeTab;
    public final LinearLayout scanTab;
    public final LinearLayout historyTab;
    public final LinearLayout firewallTab;
    public final RelativeLayout adContainer;
    public final LinearLayout menuButton;
    public final ImageView firewallIcon;
    public final LinearLayout navFirewall;
    public final TextView firewallLayout;
    public final TextView firewallIndicator;
    public final LinearLayout exitButton;
    public final LinearLayout moreAppsButton;
    public final LinearLayout shareButton;
    public final LinearLayout feedbackButton;
    /**
     * The only switch on the screen; it is a SwitchMaterial, so it reports its checked state
     * through CompoundButton listeners.
     */
    public final SwitchMaterial themeSwitch;
    public final ImageView scanIcon;
    public final LinearLayout navScan;
    public final TextView scanLayout;
    public final TextView scanIndicator;
    public final ImageView historyIcon;
    public final LinearLayout navHistory;
    public final TextView historyLayout;
    public final TextView historyIndicator;
    public final LinearLayout navScanDevice;

    /**
     * The 32 parameters come in exactly the order the fields are declared, and each is stored
     * unchanged. Many share a type (LinearLayout, TextView, ImageView), so swapping two of them
     * still compiles and silently binds the wrong view; callers must keep this order.
     */
    public MainBinding(DrawerLayout root, ImageView navExit, LinearLayout navHistoryPage, ImageView homeIcon,
            LinearLayout navHome, TextView homeLayout, TextView homeIndicator, ImageView privacyButton,
            LinearLayout homeTab, LinearLayout scanTab, LinearLayout historyTab, LinearLayout firewallTab,
            RelativeLayout adContainer, LinearLayout menuButton, ImageView firewallIcon,
            LinearLayout navFirewall, TextView firewallLayout, TextView firewallIndicator,
            LinearLayout exitButton, LinearLayout moreAppsButton, LinearLayout shareButton,
            LinearLayout feedbackButton, SwitchMaterial themeSwitch, ImageView scanIcon,
            LinearLayout navScan, TextView scanLayout, TextView scanIndicator, ImageView historyIcon,
            LinearLayout navHistory, TextView historyLayout, TextView historyIndicator,
            LinearLayout navScanDevice) {
        this.root = root;
        this.navExit = navExit;
        this.navHistoryPage = navHistoryPage;
        this.homeIcon = homeIcon;
        this.navHome = navHome;
        this.homeLayout = homeLayout;
        this.homeIndicator = homeIndicator;
        this.privacyButton = privacyButton;
        this.homeTab = homeTab;
        this.scanTab = scanTab;
        this.historyTab = historyTab;
        this.firewallTab = firewallTab;
        this.adContainer = adContainer;
        this.menuButton = menuButton;
        this.firewallIcon = firewallIcon;
        this.navFirewall = navFirewall;
        this.firewallLayout = firewallLayout;
        this.firewallIndicator = firewallIndicator;
        this.exitButton = exitButton;
        this.moreAppsButton = moreAppsButton;
        this.shareButton = shareButton;
        this.feedbackButton = feedbackButton;
        this.themeSwitch = themeSwitch;
        this.scanIcon = scanIcon;
        this.navScan = navScan;
        this.scanLayout = scanLayout;
        this.scanIndicator = scanIndicator;
        this.historyIcon = historyIcon;
        this.navHistory = navHistory;
        this.historyLayout = historyLayout;
        this.historyIndicator = historyIndicator;
        this.navScanDevice = navScanDevice;
    }
}
