/*
 * Turns the firewall switch's state into actions. Checking it stores SwitchEnable as true and asks
 * for VPN consent, reporting the outcome to the fragment's onActivityResult under request code 1.
 * Unchecking it stores SwitchEnable as false, sets enabled to false in the given preferences, and
 * sends JalbeVikService a stop command.
 */
package app.firewall;

import settings.AppPreferences;
import app.jalbevik.ServiceAction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wifi_blocker.JalbeVikService;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FirewallFragment fragment;
    /**
     * A different store from AppPreferences.preferences; only the off path writes to it, setting
     * the enabled key.
     */
    public final SharedPreferences preferences;

    public SwitchChangeListener(FirewallFragment firewallFragment, SharedPreferences sharedPreferences) {
        this.fragment = firewallFragment;
        this.preferences = sharedPreferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            AppPreferences.getInstance();
            // commit writes synchronously, so the flag is saved before the consent flow starts.
            AppPreferences.preferences.edit().putBoolean("SwitchEnable", true).commit();
            Log.i("Firewall.Main", "Switch on");

            Intent prepare = VpnService.prepare(this.fragment.activity);
            // A null result means VPN consent was already granted, so onActivityResult is
            // called directly with request code 1 and result -1.
            if (prepare == null) {
                Log.e("Firewall.Main", "Prepare done");
                this.fragment.onActivityResult(1, -1, null);
                return;
            }
            Log.i("Firewall.Main", "Start intent=" + prepare);

            try {
                this.fragment.startActivityForResult(prepare, 1);
            } catch (Throwable th) {
                Log.e("Firewall.Main", th + "\n" + Log.getStackTraceString(th));
                // If the consent screen cannot be started, the failure is passed to onActivityResult as
                // result 0 and the error is shown in a toast.
                this.fragment.onActivityResult(1, 0, null);
                Toast.makeText(this.fragment.activity, th.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            AppPreferences.getInstance();
            AppPreferences.preferences.edit().putBoolean("SwitchEnable", false).commit();
            Log.i("Firewall.Main", "Switch off");

            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("enabled", false);
            // The enabled flag is written asynchronously with apply, while SwitchEnable above is
            // saved synchronously with commit.
            edit.apply();
            Context context = this.fragment.activity;
            // The service is stopped by a start call carrying ServiceAction.stop as the Command
            // extra, not by stopService.
            Intent intent = new Intent(context, JalbeVikService.class);
            intent.putExtra("Command", ServiceAction.stop);
            context.startService(intent);
        }
    }
}
