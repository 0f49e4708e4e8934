package app.firewall;

import settings.AppPreferences;

import android.app.Dialog;
import android.content.Intent;
import android.net.VpnService;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public final class ToggleClickListener implements View.OnClickListener {
    public final int type;
    public final FirewallFragment fragment;

    public ToggleClickListener(FirewallFragment firewallFragment, int type) {
        this.type = type;
        this.fragment = firewallFragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.refresh();
                return;
            case 1:
                FirewallFragment firewallFragment = this.fragment;
                Dialog dialog = firewallFragment.enableDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.fragment.enableDialog.dismiss();
                }
                AppPreferences.getInstance();
                AppPreferences.preferences.edit().putBoolean("SwitchEnable", true).commit();
                // Turning the switch on makes its change listener ask for consent, so it is asked
                // here only when the switch was already on.
                boolean alreadyOn = firewallFragment.enableSwitch.isChecked();
                firewallFragment.enableSwitch.setChecked(true);
                if (!alreadyOn) {
                    return;
                }
                Log.i("Firewall.Main", "Switch on");
                Intent prepare = VpnService.prepare(firewallFragment.activity);
                // A null prepare intent means VPN consent is already held, so onActivityResult receives
                // request code 1 and result -1 without showing any screen.
                if (prepare == null) {
                    Log.e("Firewall.Main", "Prepare done");
                    firewallFragment.onActivityResult(1, -1, null);
                    return;
                }
                Log.i("Firewall.Main", "Start intent=" + prepare);

                try {
                    firewallFragment.startActivityForResult(prepare, 1);
                    return;
                } catch (Throwable th) {
                    Log.e("Firewall.Main", th + "\n" + Log.getStackTraceString(th));
                    // If the consent activity fails to launch, onActivityResult receives result 0 and the
                    // error text is shown to the user.
                    firewallFragment.onActivityResult(1, 0, null);
                    Toast.makeText(firewallFragment.activity, th.toString(), Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                FirewallFragment firewallFragment2 = this.fragment;
                Dialog dialog2 = firewallFragment2.enableDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    this.fragment.enableDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
