package app.callback;

import com.android.billingclient.api.ProductDetails;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ProductPriceRunnable;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PurchaseCompleteRunnable;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PurchaseScreenActivity;

import app.tasks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import settings.AppPreferences;

/**
 * The purchase screen's billing callback (kind 26): the product's price is shown, a completed
 * purchase leaves the screen, and the unpaid answer resets the paid state.
 */
public final class IndexedCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, PurchaseScreenActivity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ProductDetails mainSku) {
        // A null product throws here, before anything reaches the screen.
        Intrinsics.checkNotNullParameter(mainSku, "mainSku");
        try {
            PurchaseScreenActivity activity = (PurchaseScreenActivity) this.target;
            // The price is posted to the UI thread, since the result may arrive on another thread.
            activity.runOnUiThread(new ProductPriceRunnable(activity, mainSku));
        } catch (Exception e) {
            // the activity may already be gone; the update is dropped
        }

    }

    @Override
    public void onFinished() {
        // Leaving the screen also runs on the UI thread.
        PurchaseScreenActivity activity = (PurchaseScreenActivity) this.target;
        activity.runOnUiThread(new PurchaseCompleteRunnable(activity));
    }

    @Override
    public void onFailed() {
        PurchaseScreenActivity activity = (PurchaseScreenActivity) this.target;
        // Throws only when appState is null; the paid flag itself is static.
        activity.appState.getClass();
        // Clears a paid state stored earlier.
        AppPreferences.setPaidVersion(false);
    }
}
