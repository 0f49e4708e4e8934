/*
 * Click handler that shares state with SignalStrengthActivity: the measuring flag, the posted
 * refreshRunnable, the back-request flag, and the reading lists that both modes change.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import kotlin.Pair;

/**
 * Mode 0 is the action button: it starts the one-second measurement, or stops it and opens the
 * expanded reading list (or, on a back request, closes the screen). Mode 1 records the reading on
 * screen into the screen's list and the shared list.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SignalStrengthActivity activity;
    public final SignalStrengthBinding binding;
    public final int mode;

    public ButtonClickListener(SignalStrengthActivity activity, SignalStrengthBinding binding, int mode) {
        this.activity = activity;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (activity.measuring) {
                    // Removing the pending runnable stops the repeating refresh before the flag
                    // and label are reset.
                    activity.getHandler().removeCallbacks(activity.refreshRunnable);
                    activity.measuring = false;
                    ((TextView) binding.actionButton).setText(R.string.signal_start);
                    // A back request that arrived during measuring closes the screen instead of
                    // showing the list.
                    if (activity.backRequested) {
                        activity.finish();
                    } else {
                        activity.expandLauncher.launch(new Intent(activity, SignalStrengthExpandActivity.class));
                    }
                } else if (!activity.backRequested) {
                    // Both lists are emptied before the first refresh, so a new measurement starts
                    // with no readings.
                    activity.items.clear();
                    SharedItemsHolder.sharedItems.clear();
                    activity.signalAdapter.notifyDataSetChanged();
                    activity.measuring = true;
                    ((TextView) binding.actionButton).setText(R.string.signal_stop);
                    activity.getHandler().post(activity.refreshRunnable);
                }
                return;
            default:
                // The row text is the status label, plus the RSSI text joined by a space to the
                // dBm unit string.
                Pair reading = new Pair(((TextView) binding.statusText).getText().toString(),
                        ((TextView) binding.rssiValue).getText() + " " + activity.getString(R.string.signal_dbm));
                activity.items.add(reading);
                SharedItemsHolder.sharedItems.add(reading);
                // The index is size - 1 after the add, which is the new last row.
                activity.signalAdapter.notifyItemInserted(activity.items.size() - 1);
                return;
        }
    }
}
