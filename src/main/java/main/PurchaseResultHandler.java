package main;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProductDetails;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;

import app.tasks.ResultCallback;

/**
 * The purchase screen opened from the app bar, and the purchase restore at start: once the app is
 * paid, the ad slot goes away. An unpaid answer leaves the screen as it is.
 */
public final class PurchaseResultHandler implements ActivityResultCallback<ActivityResult>, ResultCallback {
    public final MainActivity activity;

    public PurchaseResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK hides the ad slot; a cancelled or failed purchase screen changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            onFinished();
        }
    }

    @Override
    public void onFinished() {
        // A null binding means there is no view to hide, and the call does nothing.
        if (activity.binding != null) {
            // 8 is View.GONE, so the slot also gives up its layout space.
            activity.binding.adContainer.setVisibility(8);
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onResult(ProductDetails details) {
    }
}
