/*
 * Builds a screen that lists the entries of the static SharedItemsHolder.sharedItems list and
 * offers share and back buttons. onCreate inflates the layout and checks that every required view
 * exists. It then wraps the views in a ShareSignalStrengthResultBinding, and wires the title, list
 * and share button only when the starting intent carries extras. SignalStrengthActivity clears the
 * same shared list on create, and SignalStrengthExpandActivity clears it when it closes, so what
 * appears here depends on when this screen opens relative to those two.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickListener;
import app.adapter.NetworkInfoAdapter;
import settings.AppPreferences;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.core.NetworkUtils;

public final class ShareSignalStrengthResultActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public NetworkInfoAdapter adapter;

    public ShareSignalStrengthResultBinding binding;
    public ActivityResultLauncher launcher;

    public boolean initialized = false;

    public ShareSignalStrengthResultActivity() {
    }

    /**
     * Only flips initialized on the first call; later calls do nothing, and no other state is set
     * here.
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
        View view = getLayoutInflater().inflate(2131492905, null, false);
        // Each required view is looked up in turn; the last ID tried names the missing one.
        int missingId = 2131296450;
        RelativeLayout backButton = (RelativeLayout) view.findViewById(2131296450);
        if (backButton != null) {
            missingId = 2131296485;
            LinearLayout shareButton = (LinearLayout) view.findViewById(2131296485);
            if (shareButton != null) {
                missingId = 2131296703;
                if ((LinearLayout) view.findViewById(2131296703) != null) {
                    // The inflated root itself must be a LinearLayout; the cast throws
                    // ClassCastException otherwise.
                    LinearLayout root = (LinearLayout) view;
                    missingId = 2131296989;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296989);
                    if (recyclerView != null) {
                        missingId = 2131297208;
                        if ((TextView) view.findViewById(2131297208) != null) {
                            missingId = 2131297213;
                            TextView titleText = (TextView) view.findViewById(2131297213);
                            if (titleText != null) {
                                binding = new ShareSignalStrengthResultBinding(root, backButton, shareButton,
                                        recyclerView, titleText);
                                setContentView(root);

                                NetworkUtils.logEvent(this, "ShareSignalStrengthResultActivity");

                                if (!AppPreferences.isThemeEnabled()) {
                                    getWindow().setStatusBarColor(getColor(2131100661));
                                    // Light status bar with dark icons.
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                }

                                // Registered in onCreate because AndroidX only allows result
                                // launchers to be registered before the activity is started;
                                // registering later throws IllegalStateException.
                                launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                        new SignalScreenCallback(9, this));
                                Bundle extras = getIntent().getExtras();

                                // Without extras the title, list and share button are left unset,
                                // and only the back button below gets a listener.
                                if (extras != null) {
                                    String splitString = getString(2131886546);
                                    ((TextView) binding.titleText).setText(splitString);
                                    // The adapter is handed the static shared list, not data from
                                    // the intent; the extras are only checked for presence.
                                    adapter = new NetworkInfoAdapter(this, SharedItemsHolder.sharedItems);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                    ((LinearLayout) binding.shareButton)
                                            .setOnClickListener(new ShareClickListener(this, binding));
                                }
                                ((RelativeLayout) binding.backButton).setOnClickListener(new ClickListener(6, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, since the success path returns
        // early; getResourceName turns the last tried ID into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Finishes straight away with no ad or measurement check, unlike the back handling in
     * SignalStrengthActivity and SignalStrengthExpandActivity.
     */
    @Override
    public final void handleBack() {
        finish();
    }
}
