package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.TextView;
import android.view.View;

import databinding.NetworkPingBinding;

/**
 * Shows one line of ping output; posted to the UI thread for each line the ping prints. The result
 * label becomes visible and the line is appended to the output with a blank line after it.
 */
public final class PingOutputRunnable implements Runnable {

    public final NetworkPingActivity activity;
    public final String line;

    public PingOutputRunnable(NetworkPingActivity activity, String line) {
        this.activity = activity;
        this.line = line;
    }

    @Override
    public final void run() {
      activity.getBinding().resultLabel.setVisibility(View.VISIBLE);
      NetworkPingBinding binding = activity.getBinding();
      ((TextView)binding.resultText).append(line + "\n\n");
    }
}
