/*
 * Shows a live Wi-Fi signal reading. updateSignalStrength reads the RSSI from the WifiManager,
 * writes the number, picks a status text by range and moves the speedometer, then clicks the
 * refresh layout so that layout's ButtonClickListener runs. onCreate builds the binding from the
 * inflated layout, clears the static SharedItemsHolder.sharedItems list, wires the buttons and
 * launches a coroutine. Within this class, handleBack reads measuring and sets backRequested,
 * isScreenActive follows onResume and onPause, and onDestroy resets measuring and drops the
 * pending refresh runnable. wifiManager is set only by inject, so inject must have run before
 * onResume or updateSignalStrength.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.app.Activity;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.anastr.speedviewlib.RaySpeedometer;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import settings.AppPreferences;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import app.core.NetworkUtils;

public final class SignalStrengthActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;
    /**
     * Null until inject runs. onResume dereferences it without a check. updateSignalStrength also
     * uses it directly, but its catch swallows the resulting exception.
     */
    public WifiManager wifiManager;
    public SignalReadingAdapter signalAdapter;

    public SignalStrengthBinding binding;
    public AlertDialog infoDialog;
    public ActivityResultLauncher expandLauncher;
    /**
     * Set to true by handleBack just before it clicks the action button, so it is already true
     * while that click's listener runs; nothing in this class resets it.
     */
    public boolean backRequested;
    /**
     * Decides whether handleBack finishes directly or goes through the action button; this class
     * only clears it, in onDestroy.
     */
    public boolean measuring;
    /**
     * Built in onCreate. onDestroy removes only this one instance from getHandler(), and that
     * removal does not cover the separate AdRefreshRunnable posted on the root view in onCreate.
     */
    public AdRefreshRunnable refreshRunnable;
    public final ArrayList items =  new ArrayList();
    public boolean initialized = false;
    /**
     * True from onResume until onPause, so it marks the span in which the activity is resumed.
     */
    public boolean isScreenActive;

    public SignalStrengthActivity() {
    }

    /**
     * Acquires the WifiManager from the application context once; the initialized guard keeps
     * repeat calls from fetching it again.
     */
    @Override
    public final void inject() {
        if (!initialized) {
            initialized = true;
            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        }
    }

    /**
     * Dismisses infoDialog only when it exists and is showing, and the given activity is neither
     * finishing nor destroyed. Any exception from these checks or the dismiss is caught and
     * ignored, so callers never see a failure.
     */
    public final void dismissInfoDialog(Activity context) {
        try {
            AlertDialog dialog = infoDialog;
            if (dialog != null && dialog.isShowing() && !context.isFinishing() && !context.isDestroyed())
                dialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(2131492906, null, false);
        // Each required view is looked up in turn; the last ID tried names the missing one.
        int missingId = 2131296450;
        RelativeLayout backButton = (RelativeLayout) view.findViewById(2131296450);
        if (backButton != null) {
            missingId = 2131296632;
            if ((RelativeLayout) view.findViewById(2131296632) != null) {
                missingId = 2131296663;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(2131296663);
                if (frameLayout != null) {
                    missingId = 2131296703;
                    if ((LinearLayout) view.findViewById(2131296703) != null) {
                        missingId = 2131296765;
                        ImageView iconButton = (ImageView) view.findViewById(2131296765);
                        if (iconButton != null) {
                            missingId = 2131296800;
                            if ((RelativeLayout) view.findViewById(2131296800) != null) {
                                missingId = 2131296803;
                                if ((MaterialCardView) view.findViewById(2131296803) != null) {
                                    missingId = 2131296801;
                                    if ((LinearLayout) view.findViewById(2131296801) != null) {
                                        missingId = 2131296804;
                                        if ((RelativeLayout) view.findViewById(2131296804) != null) {
                                            missingId = 2131296808;
                                            ScrollView scrollView = (ScrollView) view.findViewById(2131296808);
                                            if (scrollView != null) {
                                                // The inflated root must be a RelativeLayout; the
                                                // cast throws ClassCastException otherwise.
                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                missingId = 2131296975;
                                                if ((ProgressBar) view.findViewById(2131296975) != null) {
                                                    missingId = 2131296989;
                                                    RecyclerView recyclerView = (RecyclerView) view
                                                            .findViewById(2131296989);
                                                    if (recyclerView != null) {
                                                        missingId = 2131297072;
                                                        RaySpeedometer speedometer = (RaySpeedometer) view
                                                                .findViewById(2131297072);
                                                        if (speedometer != null) {
                                                            missingId = 2131297168;
                                                            if ((ConstraintLayout) view.findViewById(2131297168) != null) {
                                                                missingId = 2131297204;
                                                                if ((TextView) view.findViewById(2131297204) != null) {
                                                                    missingId = 2131297208;
                                                                    if ((TextView) view.findViewById(2131297208) != null) {
                                                                        missingId = 2131297198;
                                                                        RelativeLayout refreshLayout = (RelativeLayout) view
                                                                                .findViewById(2131297198);
                                                                        if (refreshLayout != null) {
                                                                            missingId = 2131297199;
                                                                            TextView actionButton = (TextView) view
                                                                                    .findViewById(2131297199);
                                                                            if (actionButton != null) {
                                                                                missingId = 2131297201;
                                                                                TextView statusText = (TextView) view
                                                                                        .findViewById(2131297201);
                                                                                if (statusText != null) {
                                                                                    missingId = 2131297202;
                                                                                    AppCompatTextView rssiValue = (AppCompatTextView) view
                                                                                            .findViewById(2131297202);
                                                                                    if (rssiValue != null) {
                                                                                        missingId = 2131297222;
                                                                                        if ((TextView) view
                                                                                                .findViewById(2131297222) != null) {
                                                                                            // Fields are filled one by one. root and
                                                                                            // contentLayout are the same RelativeLayout, and
                                                                                            // views that were only checked for presence are not
                                                                                            // stored.
                                                                                            SignalStrengthBinding signalBinding = new SignalStrengthBinding();
                                                                                            signalBinding.root = rootLayout;
                                                                                            signalBinding.backButton = backButton;
                                                                                            signalBinding.frameLayout = frameLayout;
                                                                                            signalBinding.iconButton = iconButton;
                                                                                            signalBinding.scrollView = scrollView;
                                                                                            signalBinding.contentLayout = rootLayout;
                                                                                            signalBinding.recyclerView = recyclerView;
                                                                                            signalBinding.speedometer = speedometer;
                                                                                            signalBinding.refreshLayout = refreshLayout;
                                                                                            signalBinding.actionButton = actionButton;
                                                                                            signalBinding.statusText = statusText;
                                                                                            signalBinding.rssiValue = rssiValue;
                                                                                            binding = signalBinding;
                                                                                            setContentView((View) binding.root);

                                                                                            // Because contentLayout is the root, the window
                                                                                            // insets are handled on the top-level view of the
                                                                                            // screen.
                                                                                            ViewCompat.setOnApplyWindowInsetsListener((View) binding.contentLayout,
                                                                                                    new InsetsListener(1));

                                                                                            ((RelativeLayout) binding.root).post(new AdRefreshRunnable(this, 0));

                                                                                            NetworkUtils.logEvent(this, "SignalStrengthActivity");

                                                                                            if (!AppPreferences.isThemeEnabled()) {
                                                                                                getWindow().setStatusBarColor(getColor(2131100661));
                                                                                                // Light status bar with dark icons.
                                                                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                                            }

                                                                                            // Cleared on every create, so each new instance of
                                                                                            // this screen starts from an empty shared list;
                                                                                            // ShareSignalStrengthResultActivity and
                                                                                            // SignalStrengthExpandActivity build their adapters
                                                                                            // over this same static list.
                                                                                            SharedItemsHolder.sharedItems.clear();

                                                                                            ((TextView) binding.actionButton).setVisibility(View.VISIBLE);

                                                                                            // Registered in onCreate since AndroidX refuses
                                                                                            // launcher registration once the activity is
                                                                                            // started; this callback is given the binding rather
                                                                                            // than the activity.
                                                                                            expandLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                                                                    new SignalScreenCallback(10, binding));

                                                                                            ((ImageView) binding.iconButton).setOnClickListener(new DialogOpenClickListener(this, 0));

                                                                                            // This mode 1 instance is kept so onDestroy can
                                                                                            // remove it; nothing in onCreate posts it.
                                                                                            refreshRunnable = new AdRefreshRunnable(this, 1);
                                                                                            ((TextView) binding.actionButton)
                                                                                                    .setOnClickListener(new ButtonClickListener(this, binding, 0));
                                                                                            ((RelativeLayout) binding.refreshLayout)
                                                                                                    .setOnClickListener(new ButtonClickListener(this, binding, 1));

                                                                                            signalAdapter = new SignalReadingAdapter(this);
                                                                                            // reverseLayout is true, so position 0 is drawn at
                                                                                            // the bottom and later positions stack upward.
                                                                                            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
                                                                                            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                                                                                            ((RecyclerView) binding.recyclerView).setAdapter(signalAdapter);
                                                                                            ((RelativeLayout) binding.backButton).setOnClickListener(new DialogOpenClickListener(this, 1));
                                                                                            // Starts the measurement once the screen is up.
                                                                                            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                                                                                                    new ActivityReadyCoroutine(this, new AutoStartDispatcher(binding), null));
                                                                                            // The coroutine above runs in GlobalScope on the
                                                                                            // main dispatcher, so its lifetime is not bound to
                                                                                            // this activity.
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
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup, since the success path returns above. The exception
        // stops onCreate with binding still null, so any later getBinding call would throw.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws NullPointerException when binding was never set, for example when onCreate threw on a
     * missing view.
     */
    public final SignalStrengthBinding getBinding() {
        return Objects.requireNonNull(binding);
    }

    @Override
    public final void onDestroy() {
        // Drops pending posts of refreshRunnable so they do not run on a destroyed activity.
        getHandler().removeCallbacks(refreshRunnable);
        // signalAdapter is still null if onCreate stopped before creating it, hence the check.
        SignalReadingAdapter adapter = signalAdapter;
        if (adapter != null) {
            adapter.activity.items.clear();
            adapter.notifyDataSetChanged();
        }
        // Reset before super.onDestroy runs, so no measurement is recorded as running once the
        // activity is gone.
        if (measuring) measuring = false;
        super.onDestroy();
    }

    /**
     * isScreenActive is set after super.onResume. Wi-Fi state is rechecked on each resume, so
     * turning Wi-Fi on or off elsewhere and coming back shows or hides the reading area. GONE also
     * removes that area from the layout.
     */
    @Override
    public final void onResume() {
        super.onResume();
        isScreenActive = true;
        SignalStrengthBinding currentBinding = getBinding();
        if (wifiManager.isWifiEnabled()) ((ScrollView) currentBinding.scrollView).setVisibility(View.VISIBLE);
        else ((ScrollView) currentBinding.scrollView).setVisibility(View.GONE);
    }

    /**
     * isScreenActive is cleared before super.onPause, the reverse of onResume, which sets it after
     * super.onResume.
     */
    @Override
    public final void onPause() {
        isScreenActive = false;
        super.onPause();
    }

    @Override
    public final void handleBack() {
        // While a measurement runs, back is sent through the action button, which runs its
        // normal close path before the activity finishes.
        if (measuring) {
            backRequested = true;
            ((TextView) getBinding().actionButton).performClick();
        } else {
            finish();
        }
    }

    /**
     * Reads one RSSI sample and updates the screen. The outer catch swallows any failure, such as
     * a null wifiManager, and a null WifiInfo returns early. In both cases the previous reading
     * stays on screen and the refresh layout is not clicked.
     */
    public final void updateSignalStrength() {
        try {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) return;
            // getRssi gives the level in dBm as a negative number; values nearer zero mean a
            // stronger signal.
            int rssi = wifiInfo.getRssi();

            // Equals 120 + rssi: -50 gives 70, -90 gives 30 and -20 gives 100, while readings
            // below -120 give a negative value.
            int sweep = 120 - (rssi * -1);

            SignalStrengthBinding binding = getBinding();
            ((AppCompatTextView) binding.rssiValue).setText(String.valueOf(rssi));

            // The number is written before this try. If the status text or speedometer update
            // fails, the RSSI text still shows the new reading and the refresh click is skipped.
            // For example, -50 lands in the second branch, the range above -67 up to -30.
            try {
                // Each range includes its upper bound, so every reading gets a label: -30 is
                // Very good, -67 Okay, -70 Not good and -90 Unusable.
                if (rssi > -30) ((TextView) binding.statusText).setText(getString(2131886575));
                else if (rssi > -67 && rssi <= -30)((TextView) binding.statusText).setText(getString(2131886455));
                else if (rssi > -70 && rssi <= -67) ((TextView) binding.statusText).setText(getString(2131886614));
                else if (rssi > -90 && rssi <= -70) ((TextView) binding.statusText).setText(getString(2131886601));
                else if (rssi <= -90) ((TextView) binding.statusText).setText(getString(2131886453));
                ((RaySpeedometer) getBinding().speedometer).setSpeedAt(sweep);
                ((RelativeLayout) binding.refreshLayout).performClick();
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }
}
