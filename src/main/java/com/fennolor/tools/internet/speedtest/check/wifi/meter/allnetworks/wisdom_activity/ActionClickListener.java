/*
 * Routes clicks from several controls of DeviceAppDataUsageActivity through one listener class,
 * where the action code fixed at construction decides what a click does. Code 0 opens the system
 * usage-access settings screen. Codes 1 and 2 empty the activity's usageAdapter and switch it to
 * usage mode 1 or 0. Any other code closes the activity. All state it touches lives on the
 * activity: isPaused, refreshHandler, refreshTask and usageAdapter.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.adapter.NetworkInfoAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0, 1 or 2 falls through to finish.
     */
    public final int action;
    public final DeviceAppDataUsageActivity activity;

    public ActionClickListener(DeviceAppDataUsageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DeviceAppDataUsageActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                try {
                    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // Nothing happens unless some activity resolves the intent, so on a device
                    // without this settings screen isPaused is left unchanged and nothing starts.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        // The refresh task is posted only while isPaused is false, and the flag is
                        // set first, so repeat clicks do not post it again while the flag stays
                        // true.
                        if (!activity.isPaused) {
                            activity.isPaused = true;
                            activity.refreshHandler.post(activity.refreshTask);
                        }
                        activity.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 1: {
                NetworkInfoAdapter dataUsageAdapter = activity.usageAdapter;
                if (dataUsageAdapter == null) {
                    // This is Kotlin's lateinit check, which throws if the adapter was never
                    // assigned; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("dataUsageAdapter");
                    throw null;
                }
                // The old rows are dropped and redrawn before the mode switch, so the list stays
                // empty until new results are set on the adapter.
                dataUsageAdapter.items = new ArrayList<>();
                dataUsageAdapter.notifyDataSetChanged();
                activity.switchUsageMode(1);
                return;
            }
            case 2: {
                NetworkInfoAdapter dataUsageAdapter2 = activity.usageAdapter;
                if (dataUsageAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataUsageAdapter");
                    throw null;
                }
                dataUsageAdapter2.items = new ArrayList<>();
                dataUsageAdapter2.notifyDataSetChanged();
                activity.switchUsageMode(0);
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
