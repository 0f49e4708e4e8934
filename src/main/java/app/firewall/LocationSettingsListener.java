/*
 * Starts location updates once the location settings check has passed. Updates begin only while
 * the fragment still has a host activity and a location client, and only when fine or coarse
 * location is granted. They are delivered on the main thread to a FragmentLocationCallback for the
 * fragment.
 */
package app.firewall;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import fragments.FragmentLocationCallback;

/** Location settings are satisfied (kind 0): location updates are requested for the home page. */
public final class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    public final WifiInfoFragment fragment;
    public final int kind;

    public LocationSettingsListener(WifiInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // The && binds tighter than ||, so the permission test fails only when both fine and
        // coarse location are denied. A missing activity or client also ends the call here.
        if (fragment.hostActivity == null || fragment.locationClient == null
                || ContextCompat.checkSelfPermission(fragment.hostActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.hostActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fragment.locationClient.requestLocationUpdates(fragment.locationRequest, new FragmentLocationCallback(fragment), Looper.getMainLooper());
    }
}
