/*
 * Reverse-geocodes a Location passed in an Intent on the IntentService worker thread and reports
 * the result through the ResultReceiver found in the same Intent. On success it sends code 0 with
 * the locality and country name joined by "@@@"; when geocoding fails or finds nothing it sends
 * code 1 with a short message. Without a receiver nothing is sent.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GetLocationService extends IntentService {

    public ResultReceiver resultReceiver;

    public GetLocationService(){
        // The name labels the worker thread that runs onHandleIntent.
        super("FetchAddressIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Any other exception, such as a NullPointerException from a missing location extra, ends
        // the call without a reply to the receiver.
        try {
            String msg = "";
            Geocoder geocoder = new Geocoder(GetLocationService.this, Locale.getDefault());

            if(intent != null){
                resultReceiver = intent.getParcelableExtra("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.RECEIVER");
                if(resultReceiver != null) {
                    Location location = intent.getParcelableExtra("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.LOCATION_DATA_EXTRA");
                    List<Address> addressList = null;
                    try {
                        // Asks for at most one address for the coordinates.
                        addressList = geocoder.getFromLocation(
                                location.getLatitude(), location.getLongitude(), 1
                        );
                    } catch (IOException ioException) {
                        msg = "Service not available";
                    } catch (IllegalArgumentException illegalArgumentException) {
                        msg = "Invalid lat long used";
                    }
                    // A null list also covers both caught exceptions; msg is still empty only if
                    // no exception occurred, e.g. an IOException sends code 1 with "Service not
                    // available".
                    if (addressList == null || addressList.size() == 0) {
                        if (msg.isEmpty()) {
                            msg = "Address not found";
                        }
                        deliverResultToReceiver(1, msg);
                    } else {
                        Address address = addressList.get(0);
                        // For example locality Oslo and country Norway give "Oslo@@@Norway"; a
                        // missing part is concatenated as "null".
                        deliverResultToReceiver(
                                0,
                                address.getLocality() + "@@@" + address.getCountryName());
                    }
                }
            }
        }catch (Exception e){}

    }


    /**
     * Called only after resultReceiver has been checked for null; the message goes under the
     * RESULT_DATA_KEY string.
     */
    private void deliverResultToReceiver(int resultCode, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.RESULT_DATA_KEY", msg);
        resultReceiver.send(resultCode, bundle);
    }


}
