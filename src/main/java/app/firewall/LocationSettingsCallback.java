package app.firewall;

import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

/** Location settings are not satisfied: asks the user to change them when the failure can be resolved. */
public final class LocationSettingsCallback implements OnFailureListener {
    /**
     * Held only to reach its activity launcher when the settings check fails.
     */
    public final WifiInfoFragment fragment;

    public LocationSettingsCallback(WifiInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // Only a resolvable failure carries a resolution to show; any other failure is ignored.
        if (e instanceof ResolvableApiException) {
            try {
                // A launch failure is swallowed, so the settings check ends quietly.
                fragment.activityLauncher.launch(new IntentSenderRequest.Builder(((ResolvableApiException) e).getResolution()).build());
            } catch (Exception ignored) {
            }
        }
    }
}
