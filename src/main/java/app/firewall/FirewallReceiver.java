/*
 * Logs each received broadcast under the Firewall.Main tag and then updates the owning
 * FirewallFragment. The type fixed at construction chooses which update runs, so one class serves
 * two different receivers.
 */
package app.firewall;

import debug.DebugLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class FirewallReceiver extends BroadcastReceiver {
    public final int type;
    public final FirewallFragment fragment;

    public FirewallReceiver(FirewallFragment firewallFragment, int type) {
        this.type = type;
        this.fragment = firewallFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Type 0 redraws the options menu of the fragment's activity. Any other value, not only 1,
        // calls refresh on the fragment.
        switch (this.type) {
            case 0:
                Log.i("Firewall.Main", "Received " + intent);
                DebugLog.logIntent(intent, "Firewall.Main");
                FirewallFragment firewallFragment = this.fragment;
                firewallFragment.activity.invalidateOptionsMenu();
                return;
            default:
                Log.i("Firewall.Main", "Received " + intent);
                DebugLog.logIntent(intent, "Firewall.Main");
                this.fragment.refresh();
                return;
        }
    }
}
