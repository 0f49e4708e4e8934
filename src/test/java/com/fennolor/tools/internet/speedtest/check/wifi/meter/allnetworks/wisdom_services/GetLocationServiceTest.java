/*
 * Tests the reverse-geocoding service with Robolectric's Geocoder replaced by a shadow that
 * returns the static places list for any point. ask starts the service with a fixed location and a
 * ResultReceiver that queues each result code and bundle. The test polls that queue for up to ten
 * seconds per answer. One address gives code 0 with locality and country joined by @@@; an empty
 * list gives code 1 and the not-found text.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GetLocationServiceTest.KnownPlaceGeocoder.class)
public class GetLocationServiceTest {
    private static final String PKG = "com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks";

    /** The geocoder answers one address for any point, or none when {@code places} is empty. */
    @Implements(Geocoder.class)
    public static class KnownPlaceGeocoder {
        /**
         * Static and shared across calls, so the test clears it between its two cases.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            return places;
        }
    }

    private void ask(BlockingQueue<Object[]> answers) throws Exception {
        Location location = new Location("gps");
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        Intent intent = new Intent()
                .putExtra(PKG + ".RECEIVER", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int code, Bundle data) {
                        answers.add(new Object[]{code, data});
                    }
                })
                .putExtra(PKG + ".LOCATION_DATA_EXTRA", location);
        // Only create and startCommand are driven; callers poll the queue with a timeout rather
        // than expecting the answer by the time this returns.
        Robolectric.buildService(GetLocationService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void answersCityAndCountryOrNotFound() throws Exception {
        // Capacity 2 fits the two answers this test expects.
        BlockingQueue<Object[]> answers = new ArrayBlockingQueue<>(2);
        Address address = new Address(Locale.US);
        address.setLocality("Paris");
        address.setCountryName("France");
        KnownPlaceGeocoder.places.add(address);
        ask(answers);
        Object[] found = answers.poll(10, TimeUnit.SECONDS);
        assertEquals(0, found[0]);
        assertEquals("Paris@@@France", ((Bundle) found[1]).getString(PKG + ".RESULT_DATA_KEY"));

        KnownPlaceGeocoder.places.clear();
        ask(answers);
        Object[] missing = answers.poll(10, TimeUnit.SECONDS);
        assertEquals(1, missing[0]);
        assertEquals("Address not found", ((Bundle) missing[1]).getString(PKG + ".RESULT_DATA_KEY"));
    }
}
