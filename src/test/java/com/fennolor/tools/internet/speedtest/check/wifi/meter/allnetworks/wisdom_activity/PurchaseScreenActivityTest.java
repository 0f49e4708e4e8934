/*
 * Drives the purchase screen under Robolectric against a BillingClient that offers products only
 * after addTestProduct. Each test opens the screen as if from the splash, clicks its buttons and
 * idles the main looper so callbacks posted there run. Only then does it check the paid flag, the
 * started activities and whether the screen is finishing.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenActivityTest {
    /**
     * Test products are held in a static list, so without this a product added by one test would
     * still be offered in the next.
     */
    @After
    public void clearStore() {
        BillingClient.clearTestProducts();
    }

    private PurchaseScreenActivity openFromSplash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseScreenActivity.class).putExtra("isFromCall", true);
        PurchaseScreenActivity activity = Robolectric.buildActivity(PurchaseScreenActivity.class, intent).setup().get();
        // Idling runs the connection and product-query callbacks the BillingClient posted to the
        // main looper, so the screen has its answers before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void withNoProductBuyChangesNothingAndPrivacyOpens() {
        PurchaseScreenActivity activity = openFromSplash();

        activity.findViewById(R.id.purchase_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // False here shows that the buy click launched no purchase flow while no product was
        // offered.
        assertFalse(activity.billingHelper.client.completeTestPurchase(
                purchase()));
        assertFalse(AppPreferences.isPaidVersion());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.purchase_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        page.findViewById(R.id.app_info_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void productPriceShowsAndACompletedPurchaseSetsPaidAndOpensMain() throws Exception {
        // A remove_ads product with the formatted price $2.99 is offered before the screen opens,
        // so its product query at startup finds it.
        BillingClient.addTestProduct(new ProductDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$2.99\"}}"));
        PurchaseScreenActivity activity = openFromSplash();
        assertEquals("$2.99", ((TextView) activity.findViewById(R.id.purchase_price)).getText().toString());

        activity.findViewById(R.id.purchase_buy).performClick();
        // This returns true only if the click launched a flow; the idle after it delivers the
        // purchase to the listener on the main looper.
        assertTrue(activity.billingHelper.client.completeTestPurchase(purchase()));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppPreferences.isPaidVersion());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a purchased, unacknowledged remove_ads purchase; a parse failure becomes an
     * AssertionError, so callers need no checked exception.
     */
    private static Purchase purchase() {
        try {
            return new Purchase("{\"productIds\":[\"remove_ads\"],\"purchaseToken\":\"token-1\","
                    + "\"purchaseState\":0,\"acknowledged\":false}", "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
