/*
 * Shared click handler for the home page's dialog buttons: action 2 opens the system location
 * settings, and every other action opens this app's details page in system settings.
 */
package app.firewall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Home-page dialog buttons: 0 and 1 open the app's settings (for the permission), 2 opens location settings. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final WifiInfoFragment fragment;
    public final int action;

    public DialogActionListener(WifiInfoFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first, so it goes away even when the settings screen cannot be
        // opened.
        dialog.dismiss();
        Intent intent;
        if (action == 2) {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.hostActivity.getPackageName(), null));
        }
        // A failure to open the settings screen is ignored, leaving the user on the page.
        try {
            fragment.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
