package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.TextView;

import databinding.NetworkPingBinding;

/**
 * Shows one line of ping output; posted to the UI thread for each line the ping prints. The result
 * label becomes visible and the line is appended to the output with a blank line after it.
 */
public final class PingOutputRunnable implements Runnable {

    public final NetworkPingActivity sourceLambdaInstance;
    public final Object second;

    public PingOutputRunnable(NetworkPingActivity activity, String line) {
        sourceLambdaInstance = activity;
        second = line;
    }

    @Override
    public final void run() {
      int i = NetworkPingActivity.DEFAULT_FLAGS;
      NetworkPingActivity localActivity = (NetworkPingActivity)sourceLambdaInstance;
      ((TextView)localActivity.getBinding().resultLabel).setVisibility(0);
      NetworkPingBinding localBinding = localActivity.getBinding();
      String str = (String)second + "\n\n";
      ((TextView)localBinding.resultText).append(str);
      return;
    }
}
