/*
 * Runs the app's main screen: a drawer layout holding a four-page ViewPager, a custom bottom tab
 * bar that drives it, and drawer entries that open other activities or trigger actions. onCreate
 * binds every view into a MainBinding and then wires listeners. It also starts the optional in-app
 * update check and ads, and either reads the last known location or asks for location permission;
 * onRequestPermissionsResult finishes that request. Tab taps go through onClick, which calls
 * updateTabs and resetTabIcons before moving the pager, so the bar and the page change together.
 * The update manager made in onCreate is used again in onResume and onStop, the billing helper
 * made there is released in onDestroy, and handleBack reuses the exit view inflated in onCreate.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks;

import com.google.android.play.core.appupdate.AppUpdateManager;

import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;

import appopen.AppOpenAdManager;

import callbacks.UpdateResumeCallback;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.app_class.ApplicationClass;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.HistoryActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ScanDevicesActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import config.AdConfig;

import databinding.MainBinding;

import fragments.DismissListener;
import app.firewall.FirewallFragment;
import app.firewall.WifiInfoFragment;
import app.firewall.WifiListFragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.dispatch.DispatchAdapter;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.listeners.PermissionListener;

import main.ActionClickListener;
import main.CheckedChangeListener;
import main.DialogClickListener;
import main.PageChangeListener;
import main.PagerAdapter;
import main.PurchaseResultHandler;
import main.RatingBarListener;
import main.ResultHandler;
import main.UpdateInstallListener;
import main.ViewClickListener;

import androidx.core.app.ActivityCompat;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import settings.AppPreferences;

import app.billing.BillingHelper;

import app.core.NetworkUtils;

/**
 * Acts as the click listener for the four tabs and the two drawer entries that open activities,
 * and as the PermissionListener whose callback reloads the location. Most state lives in public
 * fields that onCreate fills in, so other methods assume onCreate has finished its view lookups.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, PermissionListener {
    /**
     * Set once, to 0, by the static initializer at the end of the class.
     */
    public static final int INITIAL_FLAG;
    /**
     * Assigned in onCreate from R.id.viewPager; positions 0, 1, 2 and 3 match the home, scan,
     * history and firewall tabs handled in onClick.
     */
    public ViewPager viewPager;
    /**
     * Stays null until every view lookup in onCreate succeeds; onClick, updateTabs and
     * resetTabIcons dereference it, so they must not run earlier.
     */
    public MainBinding binding;
    /**
     * Looked up on the activity after setContentView; closeDrawer and handleBack test its
     * start-side drawer.
     */
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public WifiManager wifiManager;
    /**
     * Built and shown in onCreate only when Wi-Fi is off and no network is reported; otherwise it
     * stays null.
     */
    public AlertDialog permissionDialog;
    /**
     * Built only on the onCreate run where the stored rate_us counter equals 10; otherwise null.
     */
    public AlertDialog rateDialog;
    /**
     * Created in onCreate and set back to null in onDestroy after its client is released.
     */
    public BillingHelper billingHelper;
    /**
     * Final and created with the activity, so the very instance later passed to unregisterListener
     * in onStop is this one.
     */
    public final UpdateInstallListener installListener = new UpdateInstallListener(this);
    /**
     * Registered in a field initializer, which meets the AndroidX rule that
     * registerForActivityResult be called before the activity reaches STARTED; registering later
     * throws IllegalStateException.
     */
    public final ActivityResultLauncher<Intent> purchaseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseResultHandler(this));
    public WifiInfoFragment wifiInfoFragment;
    public WifiListFragment wifiListFragment;
    public FirewallFragment firewallFragment;
    /**
     * Registered early for the same reason as purchaseLauncher. The location request in onCreate
     * goes through ActivityCompat.requestPermissions with code 11 instead, so its answer arrives
     * in onRequestPermissionsResult, not in this launcher's handler.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultHandler(this));
    /**
     * Replaced by a fresh dialog on each handleBack call that does not just close the drawer.
     */
    public AppCompatDialog exitDialog;
    public AppUpdateManager updateManager;
    /**
     * Inflated once in onCreate and reused by every exit dialog; handleBack inflates it again only
     * if it is null.
     */
    public View exitView;

    /**
     * The drawer is closed only if it is currently open.
     */
    public final void closeDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            // closeDrawers closes every drawer in the layout, not only the start one tested above.
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Stores a last known location in the shared NetworkUtils.location field. It returns without
     * touching that field when neither fine nor coarse location is granted, because
     * getLastKnownLocation throws SecurityException without one of them.
     */
    public final void loadLastLocation() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The method continues if either permission is granted: fine denied but coarse granted
        // still passes, since both tests must fail to return.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The GPS lookup only chooses which return is taken; both branches assign the passive
        // provider's result. When the passive provider has no cached fix it returns null, and null
        // is stored.
        if (lm.getLastKnownLocation("gps") == null) {
            NetworkUtils.location = lm.getLastKnownLocation("passive");
            return;
        }
        NetworkUtils.location = lm.getLastKnownLocation("passive");
    }

    /**
     * Reassigns each of the four tab icons to its fixed drawable. onCreate and every tab change in
     * onClick call it after updateTabs, so the icons are set the same way whichever tab was shown
     * before.
     */
    public final void resetTabIcons() {
        binding.homeIcon.setImageResource(2131230932);
        binding.scanIcon.setImageResource(2131231053);
        binding.historyIcon.setImageResource(2131231109);
        binding.firewallIcon.setImageResource(2131231107);
    }

    /**
     * Applies one full tab-bar state in a single call. The first eight arguments are View
     * visibility values (0 VISIBLE, 4 INVISIBLE, 8 GONE) for the four tab labels and then the four
     * indicators; the last four are color resource ids for the tab backgrounds. Example for home
     * selected: 8,0,0,0 hides the home label and shows the other three, 4,8,8,8 keeps only the
     * home indicator's space while hiding it, and the other three indicators take no space.
     */
    public final void updateTabs(int homeVisible, int scanVisible, int historyVisible, int firewallVisible, int homeIndicator, int scanIndicator, int historyIndicator, int firewallIndicator, int colorHome, int colorScan, int colorHistory, int colorFirewall) {
        binding.homeLayout.setVisibility(homeVisible);
        binding.scanLayout.setVisibility(scanVisible);
        binding.historyLayout.setVisibility(historyVisible);
        binding.firewallLayout.setVisibility(firewallVisible);
        binding.homeIndicator.setVisibility(homeIndicator);
        binding.scanIndicator.setVisibility(scanIndicator);
        binding.historyIndicator.setVisibility(historyIndicator);
        binding.firewallIndicator.setVisibility(firewallIndicator);
        // getColor treats each argument as a color resource id, not a color value; an id that does
        // not exist throws Resources.NotFoundException.
        binding.homeTab.setBackgroundColor(getColor(colorHome));
        binding.scanTab.setBackgroundColor(getColor(colorScan));
        binding.historyTab.setBackgroundColor(getColor(colorHistory));
        binding.firewallTab.setBackgroundColor(getColor(colorFirewall));
    }

    /**
     * Opens the app's store listing, built from the package name. resolveActivity returns null
     * when no installed app handles the VIEW intent, and then nothing happens; any exception from
     * the launch is caught and dropped, so a failure shows nothing to the user.
     */
    public final void rateApp() {
        String storeUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeUrl));
        try {
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches on the clicked view's id. The four tab ids map to pager positions 0 to 3, and
     * tapping the tab already shown returns without changes. The scan-device and history-page
     * entries close the drawer, log an event and start an activity. Any other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nav_home) {
            if (viewPager.getCurrentItem() != 0) {
                // Home-selected state: the home label is GONE and its indicator INVISIBLE, the
                // others are reversed, and home alone gets the first color id. Example: from page
                // 2, this call restyles the bar, resets the icons, then moves the pager to 0.
                updateTabs(8, 0, 0, 0, 4, 8, 8, 8, 2131100649, 2131100660, 2131100660, 2131100660);
                resetTabIcons();
                // Moving the pager also notifies the PageChangeListener registered in onCreate.
                viewPager.setCurrentItem(0);
                return;
            }
            return;
        }
        if (id == R.id.nav_scan) {
            if (viewPager.getCurrentItem() != 1) {
                // Same pattern as the home case, with the scan tab at position 1 taking the hidden
                // label, the invisible indicator and the first color id.
                updateTabs(0, 8, 0, 0, 8, 4, 8, 8, 2131100660, 2131100649, 2131100660, 2131100660);
                resetTabIcons();
                viewPager.setCurrentItem(1);
                return;
            }
            return;
        }
        if (id == R.id.nav_history) {
            if (viewPager.getCurrentItem() != 2) {
                // History tab, position 2, gets the selected-state values; the other three get the
                // unselected ones.
                updateTabs(0, 0, 8, 0, 8, 8, 4, 8, 2131100660, 2131100660, 2131100649, 2131100660);
                resetTabIcons();
                viewPager.setCurrentItem(2);
                return;
            }
            return;
        }
        if (id == R.id.nav_firewall) {
            if (viewPager.getCurrentItem() != 3) {
                // Firewall tab, position 3, gets the selected-state values; the other three get
                // the unselected ones.
                updateTabs(0, 0, 0, 8, 8, 8, 8, 4, 2131100660, 2131100660, 2131100660, 2131100649);
                resetTabIcons();
                viewPager.setCurrentItem(3);
                return;
            }
            return;
        }
        // Reachable only below Android 10, since onCreate sets this entry to GONE on Q and later.
        // The event is logged whether or not a network is present. Without a network a short toast
        // from a string resource is shown and ScanDevicesActivity is not started.
        if (id == R.id.nav_scan_device) {
            closeDrawer();
            NetworkUtils.logEvent(this, "ScanDevicesActivity");
            if (NetworkUtils.isNetworkAvailable(this)) {
                startActivity(new Intent(this, ScanDevicesActivity.class));
                return;
            }
            String noInternet = getString(2131886305);
            Toast.makeText(this, noInternet, Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the scan-device entry, this logs before closing the drawer and has no network
        // check.
        if (id == R.id.nav_history_page) {
            NetworkUtils.logEvent(this, "HistoryActivity");
            closeDrawer();
            startActivity(new Intent(this, HistoryActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated with a null parent and attachToRoot false, so the view tree stands alone until
        // setContentView installs it below.
        View rootView = getLayoutInflater().inflate(2131492900, (ViewGroup) null, false);
        // Bind every view of the layout; the first missing one aborts with its id.
        int missingId = 2131296322;
        // missingId is updated just before each lookup. When any findViewById returns null,
        // control falls out of the nested ifs with that id still set, and the code after the
        // nesting reports it. Several lookups are only checked and never kept, yet they are still
        // required.
        if ((LinearLayout) rootView.findViewById(2131296322) != null) {
            missingId = 2131296437;
            if ((ImageView) rootView.findViewById(2131296437) != null) {
                missingId = 2131296452;
                if ((LinearLayout) rootView.findViewById(2131296452) != null) {
                    missingId = R.id.scanAppbarLayout;
                    if ((LinearLayout) rootView.findViewById(R.id.scanAppbarLayout) != null) {
                        missingId = 2131296607;
                        if ((LinearLayout) rootView.findViewById(2131296607) != null) {
                            missingId = 2131296665;
                            if ((ImageView) rootView.findViewById(2131296665) != null) {
                                missingId = 2131296710;
                                ImageView navExit = (ImageView) rootView.findViewById(2131296710);
                                if (navExit != null) {
                                    missingId = R.id.nav_history_page;
                                    LinearLayout navHistoryPage = (LinearLayout) rootView.findViewById(R.id.nav_history_page);
                                    if (navHistoryPage != null) {
                                        missingId = 2131296719;
                                        ImageView homeIcon = (ImageView) rootView.findViewById(2131296719);
                                        if (homeIcon != null) {
                                            missingId = R.id.nav_home;
                                            LinearLayout navHome = (LinearLayout) rootView.findViewById(R.id.nav_home);
                                            if (navHome != null) {
                                                missingId = 2131296721;
                                                TextView homeLayout = (TextView) rootView.findViewById(2131296721);
                                                if (homeLayout != null) {
                                                    missingId = 2131296722;
                                                    TextView homeIndicator = (TextView) rootView.findViewById(2131296722);
                                                    if (homeIndicator != null) {
                                                        missingId = 2131296769;
                                                        ImageView privacyButton = (ImageView) rootView.findViewById(2131296769);
                                                        if (privacyButton != null) {
                                                            missingId = 2131296770;
                                                            if ((TextView) rootView.findViewById(2131296770) != null) {
                                                                missingId = 2131296785;
                                                                if ((TextView) rootView.findViewById(2131296785) != null) {
                                                                    missingId = 2131296786;
                                                                    LinearLayout homeTab = (LinearLayout) rootView.findViewById(2131296786);
                                                                    if (homeTab != null) {
                                                                        missingId = 2131296787;
                                                                        LinearLayout scanTab = (LinearLayout) rootView.findViewById(2131296787);
                                                                        if (scanTab != null) {
                                                                            missingId = 2131296788;
                                                                            LinearLayout historyTab = (LinearLayout) rootView.findViewById(2131296788);
                                                                            if (historyTab != null) {
                                                                                missingId = 2131296789;
                                                                                LinearLayout firewallTab = (LinearLayout) rootView.findViewById(2131296789);
                                                                                if (firewallTab != null) {
                                                                                    missingId = 2131296816;
                                                                                    RelativeLayout adContainer = (RelativeLayout) rootView.findViewById(2131296816);
                                                                                    if (adContainer != null) {
                                                                                        missingId = 2131296859;
                                                                                        LinearLayout menuButton = (LinearLayout) rootView.findViewById(2131296859);
                                                                                        if (menuButton != null) {
                                                                                            // The root itself must be a DrawerLayout, or this
                                                                                            // cast throws ClassCastException. It serves as both
                                                                                            // the binding root and the activity's content view.
                                                                                            DrawerLayout drawerRoot = (DrawerLayout) rootView;
                                                                                            missingId = 2131296899;
                                                                                            ImageView firewallIcon = (ImageView) rootView.findViewById(2131296899);
                                                                                            if (firewallIcon != null) {
                                                                                            missingId = R.id.nav_firewall;
                                                                                            LinearLayout navFirewall = (LinearLayout) rootView.findViewById(R.id.nav_firewall);
                                                                                            if (navFirewall != null) {
                                                                                            missingId = 2131296902;
                                                                                            TextView firewallLayout = (TextView) rootView.findViewById(2131296902);
                                                                                            if (firewallLayout != null) {
                                                                                            missingId = 2131296903;
                                                                                            TextView firewallIndicator = (TextView) rootView.findViewById(2131296903);
                                                                                            if (firewallIndicator != null) {
                                                                                            missingId = 2131296973;
                                                                                            LinearLayout exitButton = (LinearLayout) rootView.findViewById(2131296973);
                                                                                            if (exitButton != null) {
                                                                                            missingId = 2131296987;
                                                                                            LinearLayout moreAppsButton = (LinearLayout) rootView.findViewById(2131296987);
                                                                                            if (moreAppsButton != null) {
                                                                                            missingId = 2131296996;
                                                                                            LinearLayout shareButton = (LinearLayout) rootView.findViewById(2131296996);
                                                                                            if (shareButton != null) {
                                                                                            missingId = 2131297024;
                                                                                            if ((ScrollView) rootView.findViewById(2131297024) != null) {
                                                                                            missingId = 2131297048;
                                                                                            LinearLayout feedbackButton = (LinearLayout) rootView.findViewById(2131297048);
                                                                                            if (feedbackButton != null) {
                                                                                            missingId = 2131297101;
                                                                                            SwitchMaterial themeSwitch = (SwitchMaterial) rootView.findViewById(2131297101);
                                                                                            if (themeSwitch != null) {
                                                                                            missingId = 2131297124;
                                                                                            if ((TextView) rootView.findViewById(2131297124) != null) {
                                                                                            missingId = 2131297164;
                                                                                            if ((LinearLayout) rootView.findViewById(2131297164) != null) {
                                                                                            missingId = 2131297165;
                                                                                            if ((LinearLayout) rootView.findViewById(2131297165) != null) {
                                                                                            missingId = 2131297167;
                                                                                            if ((LinearLayout) rootView.findViewById(2131297167) != null) {
                                                                                            missingId = 2131297171;
                                                                                            if ((LinearLayout) rootView.findViewById(2131297171) != null) {
                                                                                            missingId = R.id.viewPager;
                                                                                            if ((ViewPager) rootView.findViewById(R.id.viewPager) != null) {
                                                                                            missingId = 2131297280;
                                                                                            ImageView scanIcon = (ImageView) rootView.findViewById(2131297280);
                                                                                            if (scanIcon != null) {
                                                                                            missingId = R.id.nav_scan;
                                                                                            LinearLayout navScan = (LinearLayout) rootView.findViewById(R.id.nav_scan);
                                                                                            if (navScan != null) {
                                                                                            missingId = 2131297282;
                                                                                            TextView scanLayout = (TextView) rootView.findViewById(2131297282);
                                                                                            if (scanLayout != null) {
                                                                                            missingId = 2131297283;
                                                                                            TextView scanIndicator = (TextView) rootView.findViewById(2131297283);
                                                                                            if (scanIndicator != null) {
                                                                                            missingId = 2131297293;
                                                                                            ImageView historyIcon = (ImageView) rootView.findViewById(2131297293);
                                                                                            if (historyIcon != null) {
                                                                                            missingId = R.id.nav_history;
                                                                                            LinearLayout navHistory = (LinearLayout) rootView.findViewById(R.id.nav_history);
                                                                                            if (navHistory != null) {
                                                                                            missingId = 2131297295;
                                                                                            TextView historyLayout = (TextView) rootView.findViewById(2131297295);
                                                                                            if (historyLayout != null) {
                                                                                            missingId = 2131297296;
                                                                                            TextView historyIndicator = (TextView) rootView.findViewById(2131297296);
                                                                                            if (historyIndicator != null) {
                                                                                            missingId = R.id.nav_scan_device;
                                                                                            LinearLayout navScanDevice = (LinearLayout) rootView.findViewById(R.id.nav_scan_device);
                                                                                            if (navScanDevice != null) {
                                                                                            // Created only after every lookup has succeeded, so
                                                                                            // binding is never left partly filled.
                                                                                            this.binding = new MainBinding(drawerRoot, navExit, navHistoryPage, homeIcon, navHome, homeLayout, homeIndicator, privacyButton, homeTab, scanTab, historyTab, firewallTab, adContainer, menuButton, firewallIcon, navFirewall, firewallLayout, firewallIndicator, exitButton, moreAppsButton, shareButton, feedbackButton, themeSwitch, scanIcon, navScan, scanLayout, scanIndicator, historyIcon, navHistory, historyLayout, historyIndicator, navScanDevice);
                                                                                            // The activity-level findViewById calls below work
                                                                                            // only after this; before it they return null.
                                                                                            setContentView(drawerRoot);
                                                                                            RelativeLayout container = this.binding.adContainer;
                                                                                            // EdgeToEdge.enable above lets content draw under
                                                                                            // the system bars. Window insets that reach the ad
                                                                                            // container are handed to this DispatchAdapter.
                                                                                            DispatchAdapter insetsHandler = new DispatchAdapter(4);
                                                                                            ViewCompat.setOnApplyWindowInsetsListener(container, insetsHandler);
                                                                                            // updateManager is assigned only when
                                                                                            // AdConfig.inAppUpdateEnabled is true. onResume dereferences it
                                                                                            // under the same flag, and onStop null-checks it.
                                                                                            // Both places must keep to this condition.
                                                                                            if (AdConfig.inAppUpdateEnabled) {
                                                                                                // The update manager is a lazily created
                                                                                                // process-wide singleton. The class lock keeps two
                                                                                                // activities from each creating one.
                                                                                                Context ctx = getApplicationContext();
                                                                                                // The application context is preferred; the activity
                                                                                                // is used only if getApplicationContext returns
                                                                                                // null.
                                                                                                this.updateManager = AppUpdateManagerFactory.create(ctx == null ? this : ctx);
                                                                                                // The update info is fetched asynchronously. Its
                                                                                                // success result is delivered on the main thread to
                                                                                                // a ResultHandler bound to this activity, and only
                                                                                                // the success case has a listener attached.
                                                                                                Task<AppUpdateInfo> updateInfoTask = this.updateManager.getAppUpdateInfo();
                                                                                                ResultHandler updateInfoHandler = new ResultHandler(this);
                                                                                                updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoHandler);
                                                                                            }
                                                                                            this.binding.navExit.setOnClickListener(new ActionClickListener(this, 4));
                                                                                            // An ad is requested only when NetworkUtils reports
                                                                                            // a connection at creation time.
                                                                                            if (NetworkUtils.isNetworkAvailable(this)) {
                                                                                                AdManager.showAd(this);
                                                                                            }
                                                                                            // Inflated here so the first exit dialog in
                                                                                            // handleBack already has a view to use.
                                                                                            this.exitView = LayoutInflater.from(this).inflate(2131492948, (ViewGroup) null);
                                                                                            // Looked up on the installed content view;
                                                                                            // closeDrawer, handleBack and the drawer toggle use
                                                                                            // this reference, not the local drawerRoot.
                                                                                            this.drawerLayout = (DrawerLayout) findViewById(R.id.main_activity_layout);
                                                                                            this.wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                                                                                            this.billingHelper = new BillingHelper(this, new PurchaseResultHandler(this));
                                                                                            SwitchCompat switchCompat = this.binding.themeSwitch;
                                                                                            AppPreferences.getInstance();
                                                                                            // The switch is set from preferences before its
                                                                                            // listener is attached on the next line, so this
                                                                                            // initial setChecked does not reach
                                                                                            // CheckedChangeListener. Attaching the listener
                                                                                            // first would fire it on every launch.
                                                                                            switchCompat.setChecked(AppPreferences.isThemeEnabled());
                                                                                            this.binding.themeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
                                                                                            // The application-level flag read below outlives
                                                                                            // this activity, so recreating the activity does not
                                                                                            // build a second app-open ad manager.
                                                                                            ApplicationClass application = ApplicationClass.getInstance();
                                                                                            try {
                                                                                                AppPreferences.getInstance();
                                                                                                // The app-open ad manager is created at most once
                                                                                                // per process. The appOpenAdCreated flag on the
                                                                                                // application instance is the guard, and it is set
                                                                                                // before construction. Any exception is swallowed so
                                                                                                // that startup continues.
                                                                                                if (!AppPreferences.isPaidVersion() && !application.appOpenAdCreated) {
                                                                                                    application.appOpenAdCreated = true;
                                                                                                    new AppOpenAdManager(application);
                                                                                                }
                                                                                            } catch (Exception e) {
                                                                                            }
                                                                                            // The two string resources give the toggle its
                                                                                            // accessibility descriptions for opening and
                                                                                            // closing. Adding it as a drawer listener lets it
                                                                                            // follow the drawer as it slides.
                                                                                            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.drawer_open, R.string.drawer_close);
                                                                                            this.drawerToggle = actionBarDrawerToggle;
                                                                                            DrawerLayout drawerLayout = this.drawerLayout;
                                                                                            drawerLayout.addDrawerListener(actionBarDrawerToggle);
                                                                                            // Sync the toggle's indicator and description with the drawer state.
                                                                                            this.drawerToggle.syncState();
                                                                                            // Six entries route to this activity's onClick; the
                                                                                            // remaining buttons get ActionClickListener
                                                                                            // instances told apart by their integer argument.
                                                                                            this.binding.navHome.setOnClickListener(this);
                                                                                            this.binding.navScan.setOnClickListener(this);
                                                                                            this.binding.navHistory.setOnClickListener(this);
                                                                                            this.binding.navHistoryPage.setOnClickListener(this);
                                                                                            this.binding.navFirewall.setOnClickListener(this);
                                                                                            this.binding.navScanDevice.setOnClickListener(this);
                                                                                            // Build.VERSION_CODES.Q is Android 10, so on that
                                                                                            // version and later the scan-device entry is GONE
                                                                                            // and cannot be tapped.
                                                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                                                findViewById(R.id.nav_scan_device).setVisibility(View.GONE);
                                                                                            }
                                                                                            ViewPager viewPagerFindViewById = (ViewPager) findViewById(R.id.viewPager);
                                                                                            this.viewPager = viewPagerFindViewById;
                                                                                            // A limit of 3 keeps up to three pages on each side
                                                                                            // of the current one, so with four pages all
                                                                                            // fragments stay created. Example: on page 0, pages
                                                                                            // 1, 2 and 3 are all within reach and none is
                                                                                            // destroyed.
                                                                                            viewPagerFindViewById.setOffscreenPageLimit(3);
                                                                                            PagerAdapter pagerAdapter = new PagerAdapter(this, getSupportFragmentManager());
                                                                                            this.viewPager.setAdapter(pagerAdapter);
                                                                                            this.viewPager.setCurrentItem(0);
                                                                                            // Starts the bar in the same state onClick sets for
                                                                                            // the home tab, matching the pager's position 0.
                                                                                            updateTabs(8, 0, 0, 0, 4, 8, 8, 8, 2131100649, 2131100660, 2131100660, 2131100660);
                                                                                            resetTabIcons();
                                                                                            ViewPager pager = this.viewPager;
                                                                                            PageChangeListener pageChangeListener = new PageChangeListener(this);
                                                                                            // Added after setCurrentItem(0), so this listener is
                                                                                            // not called for the initial position.
                                                                                            pager.addOnPageChangeListener(pageChangeListener);
                                                                                            findViewById(R.id.scanAppbarLayout).setOnClickListener(new ActionClickListener(this, 5));
                                                                                            this.binding.shareButton.setOnClickListener(new ActionClickListener(this, 6));
                                                                                            this.binding.privacyButton.setOnClickListener(new ActionClickListener(this, 7));
                                                                                            this.binding.feedbackButton.setOnClickListener(new ActionClickListener(this, 8));
                                                                                            this.binding.moreAppsButton.setOnClickListener(new ActionClickListener(this, 9));
                                                                                            this.binding.menuButton.setOnClickListener(new ActionClickListener(this, 10));
                                                                                            this.binding.exitButton.setOnClickListener(new ActionClickListener(this, 11));
                                                                                            // Here both fine and coarse location must be
                                                                                            // granted, which is stricter than loadLastLocation,
                                                                                            // where one is enough. If either is missing, both
                                                                                            // are requested with code 11, and the answer is
                                                                                            // handled in onRequestPermissionsResult.
                                                                                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                                                                loadLastLocation();
                                                                                                // Shown only when Wi-Fi is off and NetworkUtils also
                                                                                                // reports no network. setCancelable(false) blocks
                                                                                                // dismissal by the back key, and
                                                                                                // setCanceledOnTouchOutside(false) blocks dismissal
                                                                                                // by outside taps, so only the two buttons'
                                                                                                // ViewClickListener instances act on it.
                                                                                                if (!((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).isWifiEnabled() && !NetworkUtils.isNetworkAvailable(this)) {
                                                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                                                                    LayoutInflater inflater = LayoutInflater.from(this);
                                                                                                    View layout = inflater.inflate(2131492964, (ViewGroup) null);
                                                                                                    LinearLayout cancel = (LinearLayout) layout.findViewById(R.id.dialogPermissionCancel);
                                                                                                    ((LinearLayout) layout.findViewById(R.id.dialogPermissionOk)).setOnClickListener(new ViewClickListener(this, 0));
                                                                                                    cancel.setOnClickListener(new ViewClickListener(this, 1));
                                                                                                    builder.setView(layout);
                                                                                                    this.permissionDialog = builder.create();
                                                                                                    this.permissionDialog.setCancelable(false);
                                                                                                    Window window = this.permissionDialog.getWindow();
                                                                                                    if (window != null) {
                                                                                                        // ColorDrawable(0) is fully transparent, so only the
                                                                                                        // inflated layout's own drawing shows around the
                                                                                                        // content.
                                                                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                                                                    }
                                                                                                    this.permissionDialog.setCanceledOnTouchOutside(false);
                                                                                                    this.permissionDialog.show();
                                                                                                }
                                                                                                // The rating dialog appears once, when the launch counter reaches 10.
                                                                                                AppPreferences.getInstance();
                                                                                                // Worked trace of the rate_us counter: each onCreate
                                                                                                // that passes the permission check adds one while
                                                                                                // the stored value is 0 to 9. When it reads 10 the
                                                                                                // dialog shows and 12 is written, which the else
                                                                                                // branch never increments. Example: stored 9 becomes
                                                                                                // 10; the next such onCreate reads 10, shows the
                                                                                                // dialog and writes 12. Value 11 is never written
                                                                                                // here, and the counter does not move while
                                                                                                // permission is missing.
                                                                                                if (AppPreferences.preferences.getInt("rate_us", 0) == 10) {
                                                                                                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                                                                                                    LayoutInflater inflater2 = LayoutInflater.from(this);
                                                                                                    View layout2 = inflater2.inflate(2131493060, (ViewGroup) null);
                                                                                                    TextView rateNow = (TextView) layout2.findViewById(R.id.rateNow);
                                                                                                    ((RatingBar) layout2.findViewById(R.id.rattingbarrr)).setOnClickListener(new RatingBarListener());
                                                                                                    TextView rateLater = (TextView) layout2.findViewById(R.id.rateLater);
                                                                                                    rateNow.setOnClickListener(new ActionClickListener(this, 0));
                                                                                                    rateLater.setOnClickListener(new ActionClickListener(this, 1));
                                                                                                    builder2.setView(layout2);
                                                                                                    this.rateDialog = builder2.create();
                                                                                                    // Unlike the no-connection dialog, this one can be
                                                                                                    // dismissed by the back key or by an outside tap.
                                                                                                    this.rateDialog.setCancelable(true);
                                                                                                    Window window2 = this.rateDialog.getWindow();
                                                                                                    if (window2 != null) {
                                                                                                        window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                                                    }
                                                                                                    this.rateDialog.setCanceledOnTouchOutside(true);
                                                                                                    this.rateDialog.show();
                                                                                                    AppPreferences.getInstance();
                                                                                                    // apply updates the in-memory preferences at once
                                                                                                    // and writes to disk in the background, so a read
                                                                                                    // right after sees 12.
                                                                                                    AppPreferences.preferences.edit().putInt("rate_us", 12).apply();
                                                                                                } else {
                                                                                                    AppPreferences.getInstance();
                                                                                                    if (AppPreferences.preferences.getInt("rate_us", 0) != 12) {
                                                                                                        AppPreferences.getInstance();
                                                                                                        int launchCount = AppPreferences.preferences.getInt("rate_us", 0) + 1;
                                                                                                        AppPreferences.getInstance();
                                                                                                        AppPreferences.preferences.edit().putInt("rate_us", launchCount).apply();
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                // Code 11 must match the check in
                                                                                                // onRequestPermissionsResult, or the result is
                                                                                                // ignored there.
                                                                                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
                                                                                            }
                                                                                            return;
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The billing helper's callback and client are detached so that they do not reference this
        // destroyed activity. The client's connection is ended first if it is ready.
        BillingHelper helper = this.billingHelper;
        if (helper != null) {
            if (!helper.isReleased()) {
                helper.callback = null;
                // endConnection is called only on a client that reports ready; the client
                // reference is dropped in either case.
                if (helper.client.isReady()) {
                    helper.client.endConnection();
                }
                helper.client = null;
            }
            this.billingHelper = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 11 || grantResults.length <= 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadLastLocation();
            return;
        }
        // The rationale check is true after an earlier plain denial and false once the user chose
        // not to be asked again. The first dialog offers Cancel and OK, the second only OK, and
        // each OK uses a DialogClickListener with its own integer argument.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131951620);
            builder.setTitle("Location permission need");
            builder.setMessage("Enable location permission from settings first!");
            DismissListener dismissListener = new DismissListener(1);
            builder.setNegativeButton("Cancel", dismissListener);
            DialogClickListener dialogClickListener = new DialogClickListener(this, 1);
            builder.setPositiveButton("OK", dialogClickListener);
            builder.create().show();
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this, 2131951620);
        builder2.setTitle("Location permission need");
        builder2.setMessage("Enable location permission from settings first!");
        DialogClickListener dialogClickListener2 = new DialogClickListener(this, 0);
        builder2.setPositiveButton("OK", dialogClickListener2);
        builder2.create().show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdConfig.inAppUpdateEnabled) {
            // This is reached only when AdConfig.inAppUpdateEnabled is true, because that is the only case in
            // which onCreate assigned updateManager.
            Task<AppUpdateInfo> updateInfoTask = this.updateManager.getAppUpdateInfo();
            UpdateResumeCallback updateCallback = new UpdateResumeCallback(24, this);
            updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateCallback);
        }
    }

    @Override
    public final void onStop() {
        // The update install listener is unregistered under the manager's lock before super.onStop.
        // The null check covers the case where ads are disabled and the manager was never created.
        AppUpdateManager manager = this.updateManager;
        if (manager != null) {
            UpdateInstallListener installListener = this.installListener;
            // The lock is the manager object itself, so this call is mutually exclusive with any
            // other code synchronizing on the same manager.
            synchronized (manager) {
                manager.unregisterListener(installListener);
            }
        }
        super.onStop();
    }

    /** WifiInfoFragment's location permission was granted: the last known location is read. */
    @Override
    public void onLocationPermissionGranted() {
        // The same permission gate as any other call applies, so nothing is stored unless fine or
        // coarse location is reported as granted.
        loadLastLocation();
    }

    @Override
    public final void handleBack() {
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            this.drawerLayout.closeDrawers();
            return;
        }
        this.exitDialog = new AppCompatDialog(this, 2131951911);
        // Normally already set by onCreate; this covers the case where it is null.
        if (this.exitView == null) {
            this.exitView = LayoutInflater.from(this).inflate(2131492948, (ViewGroup) null);
        }
        // A View can have only one parent. After an earlier exit dialog, exitView is still inside
        // that dialog's content frame, and setContentView would throw IllegalStateException.
        // Clearing the old parent's children detaches it.
        if (this.exitView.getParent() != null) {
            ((ViewGroup) this.exitView.getParent()).removeAllViews();
        }
        TextView rateNow = (TextView) this.exitView.findViewById(R.id.rateNow);
        TextView tvExitInfo = (TextView) this.exitView.findViewById(R.id.tvExitInfo);
        // The exit text is set on every call because the layout is shared with other uses of the
        // rateNow and rateLater ids.
        tvExitInfo.setText("Are you sure you want to exit app?");
        TextView noExit = (TextView) this.exitView.findViewById(R.id.rateLater);
        // Listeners are set anew on each call; rateNow gets ViewClickListener 2 and rateLater gets
        // ActionClickListener 2.
        rateNow.setOnClickListener(new ViewClickListener(this, 2));
        noExit.setOnClickListener(new ActionClickListener(this, 2));
        this.exitDialog.setContentView(this.exitView);
        Window window = this.exitDialog.getWindow();
        if (window != null) {
            // Unlike the other dialogs, which use a transparent background, this one uses a color
            // resource.
            window.setBackgroundDrawable(new ColorDrawable(getColor(2131100654)));
        }
        // An outside tap cancels the exit dialog and leaves the activity running.
        this.exitDialog.setCanceledOnTouchOutside(true);
        this.exitDialog.show();
    }

    static {
        // Static initializer; INITIAL_FLAG keeps this value for the life of the process.
        INITIAL_FLAG = 0;
    }
}
