package callbacks;

import android.content.IntentSender;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The update check when the main screen resumes: an immediate update that
 * is already under way is resumed, with request code 100.
 */
public class UpdateResumeCallback implements OnSuccessListener<AppUpdateInfo> {
    public Object target;
    public final int kind;

    public UpdateResumeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called only when the update info request succeeded; failures never reach here.
     */
    @Override
    public void onSuccess(AppUpdateInfo updateResult) {
        // The target must be a MainActivity; anything else fails this cast.
        MainActivity mainActivity = (MainActivity) this.target;
        // Only an update already in progress starts an update flow; other values do nothing.
        if (updateResult.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // Only SendIntentException is caught. The IllegalStateException above and other
            // runtime errors propagate. The options below keep asset packs from being deleted
            // during the update.
            try {
                // Fails with a NullPointerException here if updateManager is unset, before any
                // options are built.
                mainActivity.updateManager.getClass();
                // Both required update options are always set here
                byte setProperties = (byte) 2;
                // 2 | 1 gives 3, the value the check below requires.
                byte allSetProperties = (byte) (setProperties | 1);
                if (allSetProperties != 3) {
                    StringBuilder sb = new StringBuilder();
                    if ((allSetProperties & 1) == 0) {
                        sb.append(" appUpdateType");
                    }
                    if ((allSetProperties & 2) == 0) {
                        sb.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                }
                // The manager starts the flow once per update info; request code 100 identifies
                // this flow's result in the activity.
                mainActivity.updateManager.startUpdateFlowForResult(updateResult, mainActivity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(false).build(), 100);
            } catch (IntentSender.SendIntentException e) {
                // A failed send is printed and not rethrown.
                e.printStackTrace();
            }
        }
    }
}
