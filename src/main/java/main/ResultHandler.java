/*
 * Handles two MainActivity callbacks: the result of asking for several permissions at once, and
 * the update info returned by Play's update lookup. A granted fine location hands control back to
 * the activity. An update that is both available and allowed as an immediate update starts Play's
 * full-screen update flow through the activity's update manager.
 */
package main;

import android.Manifest;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

import java.util.Map;

/**
 * The location permissions asked again from the denial dialog (a granted fine location reads the last
 * location), and the update check at start (an available immediate update starts its flow, request 100).
 */
public final class ResultHandler implements ActivityResultCallback<Map<String, Boolean>>, OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public ResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        // A missing entry and a false entry both count as denied, and coarse location alone is not
        // enough to go on.
        if (Boolean.TRUE.equals(granted.get(Manifest.permission.ACCESS_FINE_LOCATION))) {
            activity.onLocationPermissionGranted();
        }
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // The activity passed here gets the flow's result under request code 100; if the
                // flow cannot start, the stack trace is printed and nothing else happens.
                activity.updateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 100);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
