/*
 * Shows the purchase screen and manages its billing connection. onCreate inflates the layout,
 * checks that sixteen child views exist, and wraps the root RelativeLayout and three TextViews
 * plus the close image in a PurchaseScreenBinding. It then logs an event, reads the isFromCall
 * extra, creates a BillingHelper and attaches a PurchaseClickListener to each plan view and to the
 * close button. onDestroy tears the billing helper down in a fixed order. handleBack finishes the
 * screen, first starting MainActivity when the screen was opened with isFromCall true.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.ProductDetails;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.google.android.material.imageview.ShapeableImageView;

import app.billing.BillingHelper;
import app.callback.IndexedCallback;
import app.core.NetworkUtils;
import app.dispatch.DispatchAdapter;
import app.purchase.PurchaseScreenBinding;

public final class PurchaseScreenActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public PurchaseScreenBinding binding;
    /**
     * Created near the end of onCreate and released and nulled in onDestroy; it stays null if
     * onCreate throws before reaching its creation.
     */
    public BillingHelper billingHelper;
    public ProductDetails productDetails;
    /**
     * Stays false unless the launching intent carries isFromCall true; only handleBack reads it.
     */
    public boolean startMainOnExit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(2131492903, null, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = 2131296492;
        ShapeableImageView closeButton = (ShapeableImageView) view.findViewById(2131296492);
        if (closeButton != null) {
            missingId = 2131296730;
            if (view.findViewById(2131296730) != null) {
                missingId = 2131296731;
                if (view.findViewById(2131296731) != null) {
                    missingId = 2131296732;
                    if (view.findViewById(2131296732) != null) {
                        missingId = 2131296733;
                        if (view.findViewById(2131296733) != null) {
                            // The cast assumes the layout's root is a RelativeLayout; any other
                            // root type would throw ClassCastException.
                            RelativeLayout root = (RelativeLayout) view;
                            missingId = 2131296847;
                            if (view.findViewById(2131296847) != null) {
                                missingId = 2131296970;
                                TextView titleText = (TextView) view.findViewById(2131296970);
                                if (titleText != null) {
                                    missingId = 2131296972;
                                    TextView firstPlanText = (TextView) view.findViewById(2131296972);
                                    if (firstPlanText != null) {
                                        missingId = 2131296974;
                                        if (view.findViewById(2131296974) != null) {
                                            missingId = 2131296984;
                                            TextView secondPlanText = (TextView) view.findViewById(2131296984);
                                            if (secondPlanText != null) {
                                                missingId = 2131297124;
                                                if (view.findViewById(2131297124) != null) {
                                                    missingId = 2131297125;
                                                    if (view.findViewById(2131297125) != null) {
                                                        missingId = 2131297127;
                                                        if (view.findViewById(2131297127) != null) {
                                                            missingId = 2131297128;
                                                            if (view.findViewById(2131297128) != null) {
                                                                missingId = 2131297223;
                                                                if (view.findViewById(2131297223) != null) {
                                                                    missingId = 2131297278;
                                                                    if (view.findViewById(2131297278) != null) {
                                                                        // The root is passed twice, and only the close image
                                                                        // and three TextViews are kept; the other checked
                                                                        // children are not stored.
                                                                        binding = new PurchaseScreenBinding(root, closeButton, root,
                                                                                titleText, firstPlanText, secondPlanText);
                                                                        setContentView(root);
                                                                        DispatchAdapter insetsListener = new DispatchAdapter(29);
                                                                        ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.rootLayout, insetsListener);
                                                                        // This logs the screen only after every required
                                                                        // view was found, so a failed layout check never
                                                                        // records it.
                                                                        NetworkUtils.logEvent(this, "Purchase_Activity");
                                                                        Bundle extras = getIntent().getExtras();
                                                                        // With no extras at all the flag keeps its default
                                                                        // false; with extras but no isFromCall key,
                                                                        // getBoolean also yields false.
                                                                        if (extras != null) {
                                                                            startMainOnExit = extras.getBoolean("isFromCall");
                                                                        }

                                                                        // The helper gets this activity directly and again
                                                                        // through the callback; onDestroy clears that
                                                                        // callback so it cannot outlive the activity.
                                                                        billingHelper = new BillingHelper(this,
                                                                                new IndexedCallback(26, this));
                                                                        TextView firstPlan = (TextView) binding.firstPlanButton;
                                                                        // Each listener gets this activity and a distinct
                                                                        // index: 0 for the first plan view, 1 for the close
                                                                        // button and 2 for the second plan view.
                                                                        firstPlan.setOnClickListener(new PurchaseClickListener(this, 0));
                                                                        ShapeableImageView close = (ShapeableImageView) binding.closeButton;
                                                                        close.setOnClickListener(new PurchaseClickListener(this, 1));
                                                                        TextView secondPlan = (TextView) binding.secondPlanButton;
                                                                        secondPlan.setOnClickListener(new PurchaseClickListener(this, 2));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is the id under test when the chain stopped; for example, if every view up to
        // 2131296970 exists but 2131296972 does not, that id is named.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release order matters: the listener is cleared first so no callback reaches a destroyed
        // activity, then the client is ended if it reports isReady() true, then dropped.
        BillingHelper helper = this.billingHelper;
        // A null helper means onCreate threw before creating it, so there is nothing to release.
        if (helper != null) {
            // When the helper already reports released, only the activity's own reference is
            // dropped below.
            if (!helper.isReleased()) {
                helper.callback = null;
                if (helper.client.isReady()) {
                    helper.client.endConnection();
                }

                // The client is dropped whether or not it was ready, so the helper no longer holds
                // it after teardown.
                helper.client = null;
            }

            this.billingHelper = null;
        }

    }

    @Override
    public final void handleBack() {
        // When the screen was opened with isFromCall, MainActivity is started before this one
        // finishes.
        if (this.startMainOnExit) {
            this.startActivity(new Intent(this, MainActivity.class));
        }

        this.finish();
    }
}
