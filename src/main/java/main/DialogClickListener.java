package main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

/**
 * OK in the location-permission dialogs: mode 1 (the user may still be asked) asks again, mode 0
 * opens the app's settings page, where the permission can be granted.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public DialogClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first in both modes, before the permission prompt or settings page opens.
        dialog.dismiss();
        // Any mode other than 1 acts as mode 0.
        if (mode == 1) {
            // Fine and coarse are asked for together, so the user may grant approximate location
            // only.
            activity.permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            return;
        }
        try {
            // The package: URI opens this app's own details page; a failure to open it is ignored.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        } catch (Exception ignored) {
        }
    }
}
