/*
 * Starts a Google Play Billing purchase of the product details the screen holds, alongside the
 * privacy and back buttons. The activity owns the billing helper and productDetails. Any missing
 * or not-ready piece makes the click return without a message. For a subscription, the first
 * offer's token is attached, and the flow is launched on the helper's own client and activity.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingHelper;

/**
 * Click handler for the purchase screen; mode 0 opens the privacy screen, mode 1 is back,
 * any other mode starts the purchase.
 */
public final class PurchaseClickListener
        implements
                View.OnClickListener {

    public final int mode;
    public final PurchaseScreenActivity activity;

    public PurchaseClickListener(PurchaseScreenActivity purchaseScreenActivity, int n) {

        mode = n;
        activity = purchaseScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseScreenActivity purchaseScreenActivity;
        switch (mode) {
            case 0: {
                purchaseScreenActivity = activity;
                Intent intent = new Intent(purchaseScreenActivity, PrivacyActivity.class);
                purchaseScreenActivity.startActivity(intent);
                return;
            }

            case 1: {
                purchaseScreenActivity = activity;
                purchaseScreenActivity.handleBack();
                return;
            }

            default: {
                purchaseScreenActivity = activity;
                BillingHelper helper = purchaseScreenActivity.billingHelper;
                if (helper != null) {
                    boolean ready = helper.isReleased();
                    // The purchase flow starts only when the helper is not released and the
                    // client is connected.
                    if (!ready && helper.client.isReady()) {
                        // A click while productDetails is still null does nothing.
                        ProductDetails details = purchaseScreenActivity.productDetails;
                        if (details == null) {
                            return;
                        }
                        // The helper is read again and checked once more for release before it is
                        // used to launch the flow.
                        BillingHelper billingHelper = purchaseScreenActivity.billingHelper;
                        if (billingHelper == null || billingHelper.isReleased()) {
                            return;
                        }
                        ArrayList<BillingFlowParams.ProductDetailsParams> arrayList = new ArrayList<>();
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
                        // Subscription products carry offer details and need an offer token; for a
                        // one-time product this list is null and no token is set.
                        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                        if (offers != null && !offers.isEmpty()) {
                            // Only the first offer is used; with offers [A, B], A's token goes
                            // into the params.
                            String string = offers.get(0).getOfferToken();
                            if (string != null) {
                                paramsBuilder.setOfferToken(string);
                            }
                        }
                        arrayList.add(paramsBuilder.build());
                        // The flow buys exactly one product: the single params entry built above.
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(arrayList).build();
                        billingHelper.client.launchBillingFlow(billingHelper.activity, flowParams);
                        return;
                    }
                }
            }
        }
    }
}
