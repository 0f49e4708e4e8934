/*
 * Shows the static SharedItemsHolder.sharedItems list in full, with close, back and expand
 * buttons. onCreate verifies every required view, builds a SignalStrengthExpandBinding, posts an
 * ExpandBannerRunnable on the root, registers a result launcher, and attaches the adapter and
 * three ExpandClickListener instances. closeScreen clears the shared list and finishes, optionally
 * returning RESULT_OK with an isFromRestart extra. handleBack hands off to
 * AdManager.showInterstitialAd with a callback instead of finishing itself.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import config.AdConfig;
import ads.AdManager;
import settings.AppPreferences;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.adapter.NetworkInfoAdapter;
import app.core.NetworkUtils;

public final class SignalStrengthExpandActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;
    public ActivityResultLauncher launcher;
    public NetworkInfoAdapter adapter;
    public SignalStrengthExpandBinding binding;
    public boolean initialized = false;

    public SignalStrengthExpandActivity() {
    }

    /**
     * Only sets initialized on the first call; unlike SignalStrengthActivity, no system service is
     * fetched here.
     */
    @Override
    public final void inject() {
        if (!initialized) {
            initialized = true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(2131492907, null, false);
        // Each required view is looked up in turn; the last ID tried names the missing one.
        int missingId = 2131296450;
        RelativeLayout closeButton = (RelativeLayout) view.findViewById(2131296450);
        if (closeButton != null) {
            missingId = 2131296482;
            LinearLayout expandButton = (LinearLayout) view.findViewById(2131296482);
            if (expandButton != null) {
                missingId = 2131296632;
                if ((RelativeLayout) view.findViewById(2131296632) != null) {
                    missingId = 2131296663;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(2131296663);
                    if (frameLayout != null) {
                        missingId = 2131296703;
                        if ((LinearLayout) view.findViewById(2131296703) != null) {
                            // The inflated root must be a ConstraintLayout; the cast throws
                            // ClassCastException otherwise.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            missingId = 2131296975;
                            if ((ProgressBar) view.findViewById(2131296975) != null) {
                                missingId = 2131296989;
                                RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296989);
                                if (recyclerView != null) {
                                    missingId = 2131297208;
                                    if ((TextView) view.findViewById(2131297208) != null) {
                                        missingId = 2131297213;
                                        ImageView backIcon = (ImageView) view.findViewById(2131297213);
                                        if (backIcon != null) {
                                            missingId = 2131297222;
                                            if ((TextView) view.findViewById(2131297222) != null) {
                                                // rootLayout is passed twice, so the binding's root
                                                // and contentLayout are the same ConstraintLayout,
                                                // and the insets listener below is set on the root
                                                // itself.
                                                binding = new SignalStrengthExpandBinding(rootLayout, closeButton,
                                                        expandButton, frameLayout, rootLayout, recyclerView, backIcon);
                                                setContentView((View) binding.root);

                                                ViewCompat.setOnApplyWindowInsetsListener((View) binding.contentLayout,
                                                        new InsetsListener(2));

                                                ((ConstraintLayout) binding.root).post(new ExpandBannerRunnable(this));

                                                NetworkUtils.logEvent(this, "SignalStrengthExpandActivity");

                                                if (!AppPreferences.isThemeEnabled()) {
                                                    getWindow().setStatusBarColor(getColor(2131100661));
                                                    // Light status bar with dark icons.
                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                }

                                                // Registered in onCreate since AndroidX only accepts
                                                // launcher registration before the activity is
                                                // started.
                                                launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                        new SignalScreenCallback(12, this));


                                                // This local shadows the field; getBinding returns
                                                // the same object, only null-checked.
                                                SignalStrengthExpandBinding binding = getBinding();
                                                // Unlike SignalStrengthActivity, this screen does
                                                // not clear the shared list on create, so the
                                                // adapter is built over whatever entries the list
                                                // holds at this point.
                                                adapter = new NetworkInfoAdapter(this, SharedItemsHolder.sharedItems);
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                                                ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                                ((ImageView) binding.backIcon).setOnClickListener(new ExpandClickListener(this, 0));
                                                ((RelativeLayout) binding.closeButton).setOnClickListener(new ExpandClickListener(this, 1));
                                                ((LinearLayout) binding.expandButton).setOnClickListener(new ExpandClickListener(this, 2));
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final SignalStrengthExpandBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    /**
     * The shared list is cleared on both paths. With canGoBack true the caller receives RESULT_OK
     * and isFromRestart set to true. With false no result is set, so the caller gets the platform
     * default, RESULT_CANCELED with no data.
     */
    public final void closeScreen(boolean canGoBack) {
        SharedItemsHolder.sharedItems.clear();
        if (canGoBack) {
            Intent intent = new Intent();
            intent.putExtra("isFromRestart", true);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Does not finish on its own. AdManager.showInterstitialAd gets this activity, the AdConfig
     * flag for this screen's back interstitial and a SignalScreenCallback, and any closing is left
     * to that call and its callback.
     */
    @Override
    public final void handleBack() {
        AdManager.showInterstitialAd(this, AdConfig.signalStrengthExpandBackInterstitialEnabled, new SignalScreenCallback(11, this));
    }
}
