package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;

import app.purchase.PurchaseScreenBinding;

/**
 * Runs on the UI thread when the product is loaded: the screen keeps it for the buy button and
 * shows its price.
 */
public final class ProductPriceRunnable implements Runnable {
    public final PurchaseScreenActivity sourceLambdaInstance;
    public final ProductDetails second;

    public ProductPriceRunnable(PurchaseScreenActivity activity, ProductDetails details) {
            this.sourceLambdaInstance = activity;
            this.second = details;
    }

    @Override
    public final void run() {
        PurchaseScreenActivity localActivity = (PurchaseScreenActivity)sourceLambdaInstance;
        ProductDetails localPurchaseResult = (ProductDetails)second;
        localActivity.productDetails = localPurchaseResult;
        if (localPurchaseResult.getOneTimePurchaseOfferDetails() != null)
        {
            PurchaseScreenBinding localHolder = localActivity.binding;
            ProductDetails.OneTimePurchaseOfferDetails localDetails = localPurchaseResult.getOneTimePurchaseOfferDetails();
            ((TextView)localHolder.titleText).setText(localDetails.getFormattedPrice());
        }
    }
}
