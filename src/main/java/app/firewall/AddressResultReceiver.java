/*
 * Handles the location service's reply and writes the city and country it carries into two text
 * views on the home page.
 */
package app.firewall;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

/** Receives GetLocationService's answer: on success "city@@@country" goes to the home page's two views. */
public final class AddressResultReceiver extends ResultReceiver {
    public final WifiInfoFragment fragment;

    public AddressResultReceiver(WifiInfoFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // The flag is cleared before any early return, so a failed or empty reply still resets it.
        fragment.pendingState = false;
        View view = fragment.getView();
        if (resultCode != 0 || resultData == null || view == null) {
            return;
        }
        String result = resultData.getString("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.RESULT_DATA_KEY");
        if (result == null) {
            return;
        }
        // For example, "Lyon@@@France" splits into "Lyon" and "France". A reply without the
        // separator fills only the first view.
        String[] parts = result.split("@@@");
        ((TextView) view.findViewById(2131297297)).setText(parts[0]);
        if (parts.length > 1) {
            ((TextView) view.findViewById(2131297302)).setText(parts[1]);
        }
    }
}
