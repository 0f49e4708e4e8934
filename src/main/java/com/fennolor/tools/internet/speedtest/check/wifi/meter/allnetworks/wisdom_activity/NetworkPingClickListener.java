/*
 * Handles the ping screen's buttons. Mode 0 closes the screen, and mode 2 clears the result text
 * and hides its label. Modes 1, 3 and 4, and any other value, each check connectivity and a
 * non-blank host before starting a NetworkPingRunnable on a new thread. The runnable mode differs
 * per button: 1 restarts the ping, 3 stops it, 4 starts it, and any other value runs the timed
 * ping.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.core.NetworkUtils;

public final class NetworkPingClickListener
        implements
                View.OnClickListener {

    public final int mode;
    public final NetworkPingActivity activity;

    public NetworkPingClickListener(NetworkPingActivity networkPingActivity, int n) {

        mode = n;
        activity = networkPingActivity;
    }

    @Override
    public final void onClick(View view) {
        NetworkPingActivity networkPingActivity;
        switch (mode) {
            // Any mode that is not listed below lands here and runs the timed ping through
            // runnable mode 3.
            default: {
                networkPingActivity = activity;
                // Without a network no thread is started, and a toast from a string resource is
                // shown instead.
                if (!NetworkUtils.isNetworkAvailable(networkPingActivity)) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886304), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A trimmed length of 0 rejects an empty or spaces-only host; for example, "   "
                // shows a toast and starts nothing.
                if (((EditText)networkPingActivity.getBinding().hostInput).getText().toString().trim().length() == 0) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886482), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runnable mode 3 calls pingWithTimeout on the activity and prints any exception
                // it throws.
                NetworkPingRunnable pingRunnable = new NetworkPingRunnable(networkPingActivity, 3);
                new Thread(pingRunnable).start();
                return;
            }

            case 0: {
                networkPingActivity = activity;
                // Finishes the screen directly rather than going through any back handling.
                networkPingActivity.finish();
                return;
            }

            case 1: {
                networkPingActivity = activity;
                if (!NetworkUtils.isNetworkAvailable(networkPingActivity)) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886304), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (((EditText)networkPingActivity.getBinding().hostInput).getText().toString().trim().length() == 0) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886482), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runnable mode 1 calls restartPing on the worker thread.
                NetworkPingRunnable pingRunnable = new NetworkPingRunnable(networkPingActivity, 1);
                new Thread(pingRunnable).start();
                return;
            }

            case 2: {
                networkPingActivity = activity;
                ((TextView)networkPingActivity.getBinding().resultText).setText((CharSequence)"");
                // The result text is emptied and its label hidden; the host input is left as
                // typed.
                networkPingActivity.getBinding().resultLabel.setVisibility(View.GONE);
                return;
            }

            case 3: {
                networkPingActivity = activity;
                if (!NetworkUtils.isNetworkAvailable(networkPingActivity)) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886304), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (((EditText)networkPingActivity.getBinding().hostInput).getText().toString().trim().length() == 0) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886482), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runnable mode 4 has no case of its own and falls through to stopPing.
                NetworkPingRunnable pingRunnable = new NetworkPingRunnable(networkPingActivity, 4);
                new Thread(pingRunnable).start();
                return;
            }

            case 4: {
                networkPingActivity = activity;
                if (!NetworkUtils.isNetworkAvailable(networkPingActivity)) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886304), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (((EditText)networkPingActivity.getBinding().hostInput).getText().toString().trim().length() == 0) {
                    Toast.makeText(networkPingActivity, networkPingActivity.getString(2131886482), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runnable mode 0 calls startPing.
                NetworkPingRunnable pingRunnable = new NetworkPingRunnable(networkPingActivity, 0);
                new Thread(pingRunnable).start();
            }
        }
    }
}
