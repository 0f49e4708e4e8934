/*
 * Firewall page: lists installed apps with per-app Wi-Fi and mobile block flags, a search box, and
 * a master switch. onViewCreated reads the saved "enabled" flag, wires the switch and search,
 * fills the list, and registers two receivers. onDestroy unregisters those receivers. refresh
 * rebuilds the adapter from the package manager and the "wifi" and "other" preference files. When
 * VPN consent returns with request code 1, onActivityResult either starts JalbeVikService with the
 * start command or turns the switch back off. The adapter calls onBlockerDisabled to show a dialog
 * that offers to enable the blocker.
 */
package app.firewall;

import android.net.ConnectivityManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jalbevik.AppItem;
import app.jalbevik.AppListAdapter;
import app.jalbevik.ServiceAction;
import callbacks.ActionCallback;
import query.AppSearchListener;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker.JalbeVikService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The firewall page: the installed apps with their Wi-Fi / mobile block toggles, a search box and
 * the master switch that starts the VPN-based blocker after the user's VPN consent.
 */
public class FirewallFragment extends Fragment implements ActionCallback {
    public FragmentActivity activity;
    public SharedPreferences preferences;
    public CompoundButton enableSwitch;
    public Dialog enableDialog;
    public RecyclerView appList;
    public AppListAdapter appAdapter;
    /**
     * Kind 0 is registered for connectivity changes and kind 1 for package installs and removals.
     * Both are registered in onViewCreated and unregistered in onDestroy.
     */
    public final FirewallReceiver connectivityReceiver = new FirewallReceiver(this, 0);
    public final FirewallReceiver packageReceiver = new FirewallReceiver(this, 1);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_firewall, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        enableSwitch = view.findViewById(R.id.firewall_switch);
        // The saved state is applied before the listener is attached, so this initial setChecked
        // does not trigger it.
        enableSwitch.setChecked(preferences.getBoolean("enabled", false));
        enableSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this, preferences));
        ((SearchView) view.findViewById(R.id.firewall_search)).setOnQueryTextListener(new AppSearchListener(this));
        appList = view.findViewById(R.id.firewall_list);
        appList.setLayoutManager(new LinearLayoutManager(activity));
        // refresh needs activity and appList, so it must run after both are assigned above.
        refresh();
        activity.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and without this scheme the filter would
        // match none of them.
        packageFilter.addDataScheme("package");
        activity.registerReceiver(packageReceiver, packageFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // activity is still null if the view was never created, so there are no receivers to
        // unregister.
        if (activity != null) {
            activity.unregisterReceiver(connectivityReceiver);
            activity.unregisterReceiver(packageReceiver);
        }
        // The dialog belongs to the activity, so it is dismissed while still showing.
        if (enableDialog != null && enableDialog.isShowing()) {
            enableDialog.dismiss();
        }
    }

    /** Lists the installed apps again, sorted by name, with their saved block state. */
    public final void refresh() {
        PackageManager pm = activity.getPackageManager();
        SharedPreferences wifi = activity.getSharedPreferences("wifi", Context.MODE_PRIVATE);
        SharedPreferences other = activity.getSharedPreferences("other", Context.MODE_PRIVATE);
        List<AppItem> items = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            AppItem item = new AppItem();
            item.packageInfo = info;
            // An app with no ApplicationInfo is listed under its package name.
            item.appName = info.applicationInfo == null ? info.packageName : String.valueOf(info.applicationInfo.loadLabel(pm));
            // The system flag is a bit of the flags field, so it is tested with a mask.
            item.system = info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            item.dimmed = info.applicationInfo != null && !info.applicationInfo.enabled;
            // Both preference files are keyed by package name, and an app never saved counts as
            // not blocked.
            item.wifiBlocked = wifi.getBoolean(info.packageName, false);
            item.otherBlocked = other.getBoolean(info.packageName, false);
            items.add(item);
        }
        // Case is ignored, so "camera" sorts before "Maps".
        Collections.sort(items, (a, b) -> a.appName.compareToIgnoreCase(b.appName));
        // Each refresh makes a new adapter. Setting the callback to this is what routes a blocked
        // toggle to onBlockerDisabled.
        appAdapter = new AppListAdapter(activity, items);
        appAdapter.callback = this;
        appList.setAdapter(appAdapter);
    }

    /** VPN consent answered (request 1): on OK the blocker is enabled and started, else the switch goes off. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode != 1) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // "enabled" is saved before the service starts, so the stored flag already reads true
            // when the blocker begins.
            preferences.edit().putBoolean("enabled", true).apply();
            Intent intent = new Intent(activity, JalbeVikService.class);
            intent.putExtra("Command", ServiceAction.start);
            activity.startService(intent);
        } else {
            // Both the stored flag and the switch go back to off, keeping the two in agreement.
            preferences.edit().putBoolean("enabled", false).apply();
            enableSwitch.setChecked(false);
        }
    }

    /** A block toggle was tapped while the blocker is off: offers to turn it on. */
    @Override
    public void onBlockerDisabled() {
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_enable_blocker, null);
        // Tag 1 is attached to the OK button and tag 2 to Cancel.
        content.findViewById(R.id.enable_blocker_ok).setOnClickListener(new ToggleClickListener(this, 1));
        content.findViewById(R.id.enable_blocker_cancel).setOnClickListener(new ToggleClickListener(this, 2));
        // Kept in a field so that onDestroy can dismiss it if it is still showing.
        enableDialog = new Dialog(activity);
        enableDialog.setContentView(content);
        enableDialog.show();
    }
}
