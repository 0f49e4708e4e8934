package app.firewall;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Result of the location-settings resolution: once the user turned location on, updates are requested. */
public final class FragmentCallback implements ActivityResultCallback<ActivityResult> {
    public final WifiInfoFragment fragment;

    public FragmentCallback(WifiInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any other result, including a cancel, leaves updates off.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // This reuses the success path with a null response, as though the settings check had
            // passed.
            new LocationSettingsListener(fragment, 0).onSuccess(null);
        }
    }
}
