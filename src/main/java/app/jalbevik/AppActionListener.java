/*
 * Handles clicks on one row of the app list. For the Wi-Fi and other-network toggles it first
 * checks the static "SwitchEnable" preference; when that is off, only the adapter's callback is
 * told. Otherwise it flips the item's flag through a shared preference key, updates the row icon,
 * and stores the new value under the app's package name in a preference file named "wifi" or
 * "other". It then calls JalbeVikService.reload with that file name. Any other action type logs an
 * event and opens the info screen for the app.
 */
package app.jalbevik;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker.JalbeVikService;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.WifiBlockerAppInfoActivity;

import callbacks.ActionCallback;
import app.core.NetworkUtils;
import settings.AppPreferences;

public final class AppActionListener implements View.OnClickListener{
    /**
     * For action types 0 and 1 this is the row's AppViewHolder, and for every other type it is the
     * row's type label String; onClick casts it to match, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;
    public final AppListAdapter adapter;
    public final AppItem item;
    // 0 toggles Wi-Fi blocking, 1 toggles other-network blocking, anything else opens the app info screen
    public final int actionType;

    public AppActionListener(AppListAdapter adapter, AppItem item, Object target, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.item = item;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionType){
            case 0:
                AppListAdapter listAdapter = adapter;
                // The result is discarded, but the call throws NullPointerException when the
                // adapter's prefs is null, before the static AppPreferences.preferences is read.
                listAdapter.prefs.getClass();
                // With blocking switched off, no flag, icon or file changes. The callback is told
                // if one is set, and otherwise the click does nothing.
                if (!AppPreferences.preferences.getBoolean("SwitchEnable", false)) {
                    ActionCallback actionCallback = listAdapter.callback;
                    if (actionCallback != null) {
                        actionCallback.onBlockerDisabled();
                        return;
                    }
                    return;
                }
                listAdapter.prefs.getClass();
                // The toggle flips the row's own item.wifiBlocked; the global "wifibool" flag
                // carries the new value into the item and the per-package write below.
                if (!item.wifiBlocked) {
                    listAdapter.prefs.getClass();
                    // The key is written and then read back into item.wifiBlocked, so the item
                    // always matches what "wifibool" now holds. For example, an unblocked item
                    // becomes true.
                    AppPreferences.preferences.edit().putBoolean("wifibool", true).commit();
                    // prefsName lives on the shared adapter and keeps this value after the click.
                    // It names both the file written below and the argument passed to reload.
                    listAdapter.prefsName = "wifi";
                    AppItem appItem = item;
                    listAdapter.prefs.getClass();
                    appItem.wifiBlocked = AppPreferences.preferences.getBoolean("wifibool", false);
                    ((AppViewHolder) target).wifiIcon.setImageResource(R.drawable.card_wifi_on_onclick);
                } else {
                    listAdapter.prefs.getClass();
                    AppPreferences.preferences.edit().putBoolean("wifibool", false).commit();
                    listAdapter.prefsName = "wifi";
                    AppItem appItem = item;
                    listAdapter.prefs.getClass();
                    appItem.wifiBlocked = AppPreferences.preferences.getBoolean("wifibool", false);
                    ((AppViewHolder) target).wifiIcon.setImageResource(R.drawable.card_wifi_off_onclick);
                }
                // The key is the package name and the value is the current "wifibool". For
                // example, toggling an unblocked app stores true under its package name in file
                // "wifi". apply() writes to disk asynchronously.
                listAdapter.context.getSharedPreferences(listAdapter.prefsName, Context.MODE_PRIVATE).edit().putBoolean(item.packageInfo.packageName, AppPreferences.preferences.getBoolean("wifibool", false)).apply();
                JalbeVikService.reload(listAdapter.context, listAdapter.prefsName);
                return;
            // Mirrors case 0, using "otherbool", otherBlocked, otherIcon and the "other" file in
            // place of the Wi-Fi ones.
            case 1:
                listAdapter = adapter;
                listAdapter.prefs.getClass();
                if (!AppPreferences.preferences.getBoolean("SwitchEnable", false)) {
                    ActionCallback actionCallback = listAdapter.callback;
                    if (actionCallback != null) {
                        actionCallback.onBlockerDisabled();
                        return;
                    }
                    return;
                }
                listAdapter.prefs.getClass();
                if (!item.otherBlocked) {
                    listAdapter.prefs.getClass();
                    AppPreferences.preferences.edit().putBoolean("otherbool", true).commit();
                    listAdapter.prefsName = "other";
                    AppItem appItem = item;
                    listAdapter.prefs.getClass();
                    appItem.otherBlocked = AppPreferences.preferences.getBoolean("otherbool", false);
                    ((AppViewHolder) target).otherIcon.setImageResource(R.drawable.card_mobile_on_onclick);
                } else {
                    listAdapter.prefs.getClass();
                    AppPreferences.preferences.edit().putBoolean("otherbool", false).commit();
                    listAdapter.prefsName = "other";
                    AppItem appItem = item;
                    listAdapter.prefs.getClass();
                    appItem.otherBlocked = AppPreferences.preferences.getBoolean("otherbool", false);
                    ((AppViewHolder) target).otherIcon.setImageResource(R.drawable.card_mobile_off_onclick);
                }
                // Same per-package write as the Wi-Fi branch, with the value taken from
                // "otherbool" and stored in file "other".
                listAdapter.context.getSharedPreferences(listAdapter.prefsName, Context.MODE_PRIVATE).edit().putBoolean(item.packageInfo.packageName, AppPreferences.preferences.getBoolean("otherbool", false)).apply();
                JalbeVikService.reload(listAdapter.context, listAdapter.prefsName);
                return;
            default:
                listAdapter = adapter;
                // The event is logged before the activity starts, on every click on the row's
                // container.
                NetworkUtils.logEvent(listAdapter.context, "WifiBlockerAppInfoActivity");
                // "version_code" carries the package's version code as text, as the info screen
                // reads a String.
                listAdapter.context.startActivity(new Intent(listAdapter.context, WifiBlockerAppInfoActivity.class).putExtra("app_name", item.appName).putExtra("version_name", item.packageInfo.versionName).putExtra("system_or_install", (String) target).putExtra("version_code", String.valueOf(item.packageInfo.versionCode)).putExtra("pkg_name", item.packageInfo.packageName));
        }
    }
}
