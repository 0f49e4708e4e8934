package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import purchase.ShareSignalStrengthResultBinding;

import support.BillingClient;

import support.ProductDetails;

import support.ProductDetailsParams;

import builders.ParamsBuilder;

import preference.StringPreference;

import setters.ParamsSetter;

/**
 * Click handler for the purchase screen; mode 0 opens the privacy screen, mode 1 checks ad state,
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
                int n = PurchaseScreenActivity.DEFAULT_FLAGS;
                Intent intent = new Intent(purchaseScreenActivity, PrivacyActivity.class);
                purchaseScreenActivity.startActivity(intent);
                return;
            }

            case 1: {
                purchaseScreenActivity = activity;
                int n = PurchaseScreenActivity.DEFAULT_FLAGS;
                purchaseScreenActivity.observeAdState();
                return;
            }

            default: {
                purchaseScreenActivity = activity;
                ShareSignalStrengthResultBinding helper = purchaseScreenActivity.billingHelper;
                if (helper != null) {
                    boolean ready = helper.isReady();
                    // The purchase flow starts only when the helper reports not ready and the
                    // client reports the feature as supported.
                    if (!ready && ((BillingClient)helper.client).isFeatureSupported()) {
                        ProductDetails details = purchaseScreenActivity.adHelper;
                        // Nothing happens until product details have been loaded.
                        if (details == null) {
                            return;
                        }
                        ShareSignalStrengthResultBinding billingHelper = purchaseScreenActivity.billingHelper;
                        // The same check is made again on a fresh read of the helper field before
                        // any parameters are built.
                        if (billingHelper == null || billingHelper.isReady()) {
                            return;
                        }
                        ArrayList<ProductDetailsParams> arrayList = new ArrayList<>();
                        ParamsBuilder paramsBuilder = new ParamsBuilder(7);
                        paramsBuilder.details = details;
                        // An offer token is set only when the product has offer details with a
                        // non-null token.
                        if (details.getOfferDetails() != null) {
                            String string = details.getOfferDetails().offerToken;
                            if (string != null) {
                                paramsBuilder.offerToken = string;
                            }
                        }
                        if ((ProductDetails)paramsBuilder.details != null) {
                            arrayList.add(new ProductDetailsParams(paramsBuilder));
                            ArrayList<ProductDetailsParams> paramsList = new ArrayList<ProductDetailsParams>(arrayList);
                            // The list holds exactly one entry here, so this check and the null
                            // check below cannot fail on this path.
                            boolean empty = paramsList.isEmpty();
                            if (empty) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            for (ProductDetailsParams params : paramsList) {
                                if (params == null) {
                                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                }
                            }
                            StringPreference flowParams = new StringPreference();
                            // packageCheck is true only when the first product's raw JSON has a
                            // non-empty "packageName".
                            flowParams.packageCheck = !empty && !((ProductDetailsParams)paramsList.get(0)).details.raw.optString("packageName").isEmpty();
                            // No earlier purchase token is given, so both flags stay false and the
                            // conflict check never throws.
                            String oldToken = null;
                            boolean hasOldPurchase = true;
                            if (TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(oldToken)) {
                                hasOldPurchase = false;
                            }
                            boolean noExternalId = TextUtils.isEmpty(oldToken);
                            if (hasOldPurchase && !noExternalId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            flowParams.serviceInfo = new ParamsSetter(22);
                            flowParams.extraList = new ArrayList<>();
                            flowParams.productList = com.google.android.gms.internal.play_billing.q_2.q(paramsList);
                            ((BillingClient)billingHelper.client).launchBillingFlow((BaseActivity)billingHelper.host, flowParams);
                            return;
                        } else throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                }
            }
        }
    }
}
