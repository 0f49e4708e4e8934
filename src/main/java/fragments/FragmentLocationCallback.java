/*
 * Turns location updates into at most one address lookup at a time. From each batch it takes the
 * last fix and starts GetLocationService with that fix and the fragment's result receiver. The
 * fragment's pendingState flag is the shared state: it is set just before the service starts, and
 * while it is true, later fixes start no service.
 */
package fragments;

import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;

import app.firewall.WifiInfoFragment;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_services.GetLocationService;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

/** Location updates of WifiInfoFragment: the newest fix is sent to GetLocationService for its city and country. */
public final class FragmentLocationCallback extends LocationCallback {
    public final WifiInfoFragment fragment;

    public FragmentLocationCallback(WifiInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // An empty batch ends the call with no lookup.
        List<Location> list = result.getLocations();
        if (list.isEmpty()) {
            return;
        }
        // The last element is taken as the newest; for a batch of three locations, index 2 is
        // used.
        Location location = list.get(list.size() - 1);
        if (location != null) {
            // Any exception from here on is swallowed, so a failed start just means no address for
            // this fix.
            try {
                // Without a Geocoder on the device, no address can be resolved, so no service is
                // started.
                if (!Geocoder.isPresent() || fragment.pendingState) {
                    return;
                }
                // The flag is set before startService, so a second result that arrives before the
                // service answers is dropped by the check above.
                fragment.pendingState = true;
                Intent intent = new Intent(fragment.hostActivity, GetLocationService.class);
                // The service answers through this receiver; these extra keys are the names the
                // service reads them under.
                intent.putExtra("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.RECEIVER", fragment.addressReceiver);
                intent.putExtra("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.LOCATION_DATA_EXTRA", location);
                fragment.hostActivity.startService(intent);
            } catch (Exception unused) {
            }
        }
    }
}
