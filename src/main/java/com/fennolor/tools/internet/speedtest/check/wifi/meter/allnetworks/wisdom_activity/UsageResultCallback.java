package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

import adapters.NetworkInfoAdapter;
import databinding.UsageBinding;

/**
 * Gets a usage list and a total label; kind 0 updates the Wi-Fi radio button, and any other value
 * updates the mobile one.
 */
public final class UsageResultCallback implements T5.p_2 {
    public final int kind;
    public final UsageBinding binding;

    public final DeviceAppDataUsageActivity activity;

    public UsageResultCallback(int kind, UsageBinding binding, DeviceAppDataUsageActivity deviceAppDataUsageActivity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = deviceAppDataUsageActivity;
    }

    @Override
    public final Object h(Object list, Object total) {
        ArrayList list2 = (ArrayList) list;
        String total2 = (String) total;
        int mode = DeviceAppDataUsageActivity.MODE_WIFI;
        U5.h_2.e("list", list2);
        U5.h_2.e("total", total2);
        boolean isEmpty = false;
        DeviceAppDataUsageActivity activity = this.activity;
        UsageBinding binding = this.binding;
        if (this.kind == 0) {
            // An empty total is shown as "( 0 MB )" so the label always has a value.
            if (total2.length() > 0) {
                ((RadioButton) binding.wifiRadio).setText(activity.getString(2131886634) + " ( " + total2 + " )");
            } else {
                ((RadioButton) binding.wifiRadio).setText(activity.getString(2131886634) + " ( 0 MB )");
            }
        } else {
            if (total2.length() > 0) {
                ((RadioButton) binding.mobileRadio).setText(activity.getString(2131886371) + " ( " + total2 + " )");
            } else {
                ((RadioButton) binding.mobileRadio).setText(activity.getString(2131886371) + " ( 0 MB )");
            }
        }
        ((LinearLayoutCompat) binding.loadingLayout).setVisibility(8);
        // The empty view is only ever shown from here and never hidden, so a later list with rows
        // leaves it visible.
        if (list2.isEmpty()) {
            isEmpty = true;
        }
        if (isEmpty) {
            ((LinearLayoutCompat) binding.emptyLayout).setVisibility(0);
        }
        NetworkInfoAdapter dataUsageAdapter = activity.usageAdapter;
        if (dataUsageAdapter == null) {
            U5.h_2.j("dataUsageAdapter");
            throw null;
        }
        // The adapter keeps the list as given, without copying it, and is then told to redraw.
        dataUsageAdapter.items = list2;
        dataUsageAdapter.X.b();
        return F5.r_2.a;
    }
}
