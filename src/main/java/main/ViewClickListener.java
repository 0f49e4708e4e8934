package main;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

/** Mode 0 turns Wi-Fi on from the Wi-Fi-off dialog, 1 closes that dialog, 2 is "exit" in the exit dialog. */
public final class ViewClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ViewClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 and 1 acts as exit.
        switch (mode) {
            case 0:
                activity.permissionDialog.dismiss();
                // From Android 10 an app may not switch Wi-Fi itself: the Wi-Fi settings open instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        // If no screen handles the Wi-Fi settings intent, the failure is swallowed
                        // and nothing opens.
                        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    } catch (Exception ignored) {
                    }
                } else {
                    // The result of the switch is not checked.
                    activity.wifiManager.setWifiEnabled(true);
                }
                return;
            case 1:
                activity.permissionDialog.dismiss();
                return;
            default:
                // Dismissing first keeps the dialog's window from outliving the finishing
                // activity.
                activity.exitDialog.dismiss();
                activity.finish();
        }
    }
}
