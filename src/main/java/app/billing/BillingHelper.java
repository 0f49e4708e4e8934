package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;

import java.util.List;

import app.tasks.BillingResponseHandler;
import app.tasks.DelayedCallbackRunner;
import app.tasks.ResultCallback;
import settings.AppPreferences;

/**
 * The app's Play Billing helper for the one "remove ads" product: it connects, restores the paid state
 * from the owned purchases, loads the product for its price and acknowledges a new purchase. Results
 * reach the callback on the UI thread; the owner releases it in onDestroy (callback and client null).
 */
public final class BillingHelper implements BillingClientStateListener, PurchasesUpdatedListener {
    public static final String PRODUCT_ID = "remove_ads";
    public final BaseActivity activity;
    public final AppPreferences appPreferences;
    public ResultCallback callback;
    public BillingClient client;

    public BillingHelper(BaseActivity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.appPreferences = AppPreferences.getInstance();
        // This helper is the purchases listener, so a finished purchase flow reaches
        // onPurchasesUpdated; setup continues in onBillingSetupFinished.
        client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        client.startConnection(this);
    }

    /** True once the owner has dropped the client. */
    public boolean isReleased() {
        return client == null;
    }

    @Override
    public void onBillingSetupFinished(BillingResult outcome) {
        // Only response code 0 continues; every other outcome does nothing.
        if (outcome.getResponseCode() == 0) {
            BillingHelper binding = this;
            // No query is sent when the helper is already released.
            if (!binding.isReleased()) {
                // Kind 1 receives the owned in-app purchases, which restore the paid state.
                BillingResponseHandler handler = new BillingResponseHandler(binding, 1);
                binding.client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), handler);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /** A purchase flow ended: a bought product is handled like an owned one. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, changes nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases);
        }
    }

    /**
     * True when one of the purchases is bought: an acknowledged one makes the app paid at once, a new
     * one is acknowledged first (BillingResponseHandler.onAcknowledgePurchaseResponse makes it paid).
     */
    public boolean handlePurchases(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            // Pending and other non-bought purchases are skipped.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (purchase.isAcknowledged()) {
                // The flag is stored before the callback is posted, so the callback already sees
                // the paid state.
                AppPreferences.setPaidVersion(true);
                activity.runOnUiThread(new DelayedCallbackRunner(this, 0));
            } else if (!isReleased()) {
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        new BillingResponseHandler(this, 4));
            }
            // Only the first bought purchase is handled; later ones are not looked at.
            return true;
        }
        return false;
    }
}
