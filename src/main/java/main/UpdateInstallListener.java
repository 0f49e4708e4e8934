/*
 * Watches the install state of a Play app update and, once the update has been downloaded, asks
 * the activity's update manager to complete it.
 */
package main;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

/** The app update's install state: a downloaded update is installed. */
public final class UpdateInstallListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateInstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Every other state is ignored, and so is a download that arrives while the manager is
        // unset.
        if (state.installStatus() == InstallStatus.DOWNLOADED && activity.updateManager != null) {
            activity.updateManager.completeUpdate();
        }
    }
}
