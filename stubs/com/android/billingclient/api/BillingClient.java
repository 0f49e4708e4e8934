/* Stand-in for Google Play Billing (not served by the registry): answers unpaid. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The store answers unpaid: it connects, owns no purchases and offers no products; a launched purchase
 * flow never completes. Only a test's own call adds a product ({@link #addTestProduct}) or completes a
 * launched flow ({@link #completeTestPurchase}).
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<ProductDetails> testProducts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;
    private boolean flowLaunched;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready is set at once and setup always reports OK, whereas the library becomes ready only
        // after binding to the Play Store service, which can fail.
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = BillingResult.of(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        // Always answers an empty list, so nothing is ever owned, unlike the library, which
        // returns the account's purchases.
        handler.post(() -> responseListener.onQueryPurchasesResponse(result, new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : testProducts) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId.equals(details.getProductId())) {
                    found.add(details);
                }
            }
        }
        BillingResult result = BillingResult.of(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        handler.post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // No purchase screen is shown; the flow only waits for completeTestPurchase, unlike the
        // library, which opens Play's purchase UI.
        flowLaunched = true;
        return BillingResult.of(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.of(BillingResponseCode.OK)));
    }

    /** Test hook: the store offers this product from now on. */
    public static void addTestProduct(ProductDetails details) {
        testProducts.add(details);
    }

    public static void clearTestProducts() {
        testProducts.clear();
    }

    /** Test hook: the launched purchase flow completes with this purchase; false when none was launched. */
    public boolean completeTestPurchase(Purchase purchase) {
        if (!flowLaunched || listener == null) {
            return false;
        }
        flowLaunched = false;
        handler.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), Collections.singletonList(purchase)));
        return true;
    }
}
