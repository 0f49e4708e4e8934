/*
 * Shows a loaded app-usage list and its total on the usage screen. The total text goes into the
 * label of the Wi-Fi or mobile radio button, chosen by kind. Then the loading view is hidden, the
 * empty view is shown if the list has no entries, and the list becomes the items of the activity's
 * usageAdapter.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.RadioButton;
import android.view.View;


import java.util.ArrayList;

import app.adapter.NetworkInfoAdapter;
import databinding.UsageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UsageResultCallback implements Function2 {
    /**
     * A value of 0 labels the Wi-Fi button; any other value labels the mobile button.
     */
    public final int kind;
    public final UsageBinding binding;

    public final DeviceAppDataUsageActivity activity;

    public UsageResultCallback(int kind, UsageBinding binding, DeviceAppDataUsageActivity deviceAppDataUsageActivity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = deviceAppDataUsageActivity;
    }

    @Override
    public final Object invoke(Object list, Object total) {
        ArrayList apps = (ArrayList) list;
        String totalText = (String) total;
        // Both arguments must be non-null, or Kotlin's checks throw before any view changes.
        Intrinsics.checkNotNullParameter(apps, "list");
        Intrinsics.checkNotNullParameter(totalText, "total");
        boolean isEmpty = false;
        DeviceAppDataUsageActivity activity = this.activity;
        UsageBinding binding = this.binding;
        if (this.kind == 0) {
            // An empty total is shown as 0 MB; otherwise a total of "512 MB" adds " ( 512 MB )"
            // after the label.
            if (totalText.length() > 0) {
                ((RadioButton) binding.wifiButton).setText(activity.getString(2131886634) + " ( " + totalText + " )");
            } else {
                ((RadioButton) binding.wifiButton).setText(activity.getString(2131886634) + " ( 0 MB )");
            }
        } else {
            if (totalText.length() > 0) {
                ((RadioButton) binding.mobileButton).setText(activity.getString(2131886371) + " ( " + totalText + " )");
            } else {
                ((RadioButton) binding.mobileButton).setText(activity.getString(2131886371) + " ( 0 MB )");
            }
        }
        binding.loadingLayout.setVisibility(View.GONE);
        if (apps.isEmpty()) {
            isEmpty = true;
        }
        // The empty view is only ever made visible here and never hidden, so a non-empty list
        // leaves it as it was.
        if (isEmpty) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        NetworkInfoAdapter dataUsageAdapter = activity.usageAdapter;
        if (dataUsageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataUsageAdapter");
            throw null;
        }
        // These rows replace the empty list that ActionClickListener set before switching mode.
        dataUsageAdapter.items = apps;
        dataUsageAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
