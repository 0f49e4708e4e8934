/*
 * Shows per-app data usage for either Wi-Fi or mobile data, loading the figures in a coroutine and
 * listing them in a RecyclerView. inject must run first to supply the usage helper, an IO-backed
 * coroutine scope and the main dispatcher. onCreate then binds the layout and, depending on
 * usage-stats access, shows either the usage content or a permission panel. When access is
 * granted, onCreate starts a Wi-Fi load through switchUsageMode, which can be called again to
 * change mode. Each load replaces usageJob after cancelling the previous one, and onDestroy
 * cancels whichever is still running.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.animation_wisdom.DotProgressBar;

import app.adapter.NetworkInfoAdapter;
import ads.AdManager;
import databinding.UsageBinding;
import config.AdConfig;
import app.core.NetworkUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.dispatch.DispatchAdapter;
import runnables.ScreenRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import settings.AppPreferences;
import app.usage.AppUsageLoader;
import app.usage.DataUsageUtils;

/**
 * Extends BaseActivity: inject and handleBack override its hooks, and onCreate uses the inherited
 * appState, consentManager and adManager fields.
 */
public final class DeviceAppDataUsageActivity extends BaseActivity {
    /**
     * Value for Wi-Fi. switchUsageMode compares only against this value, so every other int, such
     * as 1, selects mobile data.
     */
    public static final int MODE_WIFI = 0;

    // --- View binding and injected dependencies ---
    public UsageBinding binding;
    /**
     * Set by inject. Both onCreate and switchUsageMode throw if it is still null, even though the
     * permission check itself is a static call.
     */
    public DataUsageUtils dataUsageUtils;
    /**
     * IO-backed scope from inject; every usage load is launched in it.
     */
    public CoroutineScope coroutineScope;
    /**
     * Dispatchers.Main, set by inject and handed to each AppUsageLoader along with its callback.
     */
    public CoroutineDispatcher mainCoroutineDispatcher;

    // --- State & Helpers ---
    public final ScreenRunnable refreshTask;
    public NetworkInfoAdapter usageAdapter;
    public boolean isBannerShown;
    /**
     * Bound explicitly to the main looper, so anything posted to it runs on the UI thread
     * whichever thread builds the activity.
     */
    public final Handler refreshHandler;
    /**
     * The most recent load started by switchUsageMode. A new call cancels it if it is still active
     * and then overwrites it; onDestroy also cancels it.
     */
    public Job usageJob;
    /**
     * Guards inject, so repeated calls keep the first helper, scope and dispatcher instead of
     * creating new ones.
     */
    public boolean isInjected = false;
    public boolean isPaused;

    // --- Switches between Wi-Fi and mobile data usage and reloads the list ---
    public final void switchUsageMode(int mode) {
        // binding exists only after onCreate has inflated the layout, so calling this earlier
        // throws.
        UsageBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Keeps the two radio buttons mutually exclusive by hand and logs the chosen mode: mode 0
        // checks Wi-Fi and logs wifi_click, while mode 1 checks mobile and logs data_click.
        if (mode == MODE_WIFI) {
            ((RadioButton) b.wifiButton).setChecked(true);
            ((RadioButton) b.mobileButton).setChecked(false);
            NetworkUtils.logEvent(this, "wifi_click");
        } else {
            ((RadioButton) b.wifiButton).setChecked(false);
            ((RadioButton) b.mobileButton).setChecked(true);
            NetworkUtils.logEvent(this, "data_click");
        }

        // Cancels a still-running load for the previous mode so that two loads do not run side by
        // side; a finished job is left alone. Cancellation is cooperative, so the old loader stops
        // only at its next suspension or cancellation check.
        Job job = this.usageJob;
        if (job != null && job.isActive()) {
            job.cancel(null);
        }

        // Shows the loading view and hides the empty view before the load starts; what they show
        // once it ends is left to the callback.
        b.loadingLayout.setVisibility(View.VISIBLE);
        b.emptyLayout.setVisibility(View.GONE);

        // These checks throw if inject has not run yet, so inject must come before any mode
        // switch.
        CoroutineScope scope = this.coroutineScope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        CoroutineDispatcher mainDispatcher = this.mainCoroutineDispatcher;
        if (mainDispatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCoroutineDispatcher");
            throw null;
        }

        // The loader takes mode 1 for Wi-Fi and 0 for mobile data.
        boolean isWifi = (mode == MODE_WIFI);
        // The static permission call does not need this helper, but the loader below does, so it
        // must be set.
        DataUsageUtils usageUtils = this.dataUsageUtils;
        if (usageUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataUsageUtils");
            throw null;
        }

        // The callback receives the requested mode (not the 1/0 loader value), the binding
        // captured above and this activity.
        UsageResultCallback callback = new UsageResultCallback(mode, b, this);
        // Four new LongRef holders, each starting at zero, are passed by reference to the loader,
        // so values it writes in one load are never carried into the next call.
        Ref.LongRef appRx = new Ref.LongRef();
        Ref.LongRef appTx = new Ref.LongRef();
        Ref.LongRef totalRx = new Ref.LongRef();
        Ref.LongRef totalTx = new Ref.LongRef();

        // Launches in the IO-backed scope with the default start, so the loader's work begins off
        // the main thread; the returned Job is kept for cancellation. For example, mode 0 hands
        // the loader 1, and mode 1 hands it 0.
        this.usageJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppUsageLoader(
                this,
                isWifi ? 1 : 0,
                usageUtils,
                appRx,
                appTx,
                totalRx,
                totalTx,
                mainDispatcher,
                callback
        ));
    }

    public DeviceAppDataUsageActivity() {
        // Handler and refresh task are created in the constructor, so they exist before onCreate
        // and before inject.
        this.refreshHandler = new Handler(Looper.getMainLooper());
        this.refreshTask = new ScreenRunnable(16, this);
    }

    // --- Lifecycle Methods ---
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the system bars, which is why the root gets an insets listener
        // further down.
        EdgeToEdge.enable(this);
        // Inflated without a parent and with attachToRoot false; the view becomes the activity
        // content only through setContentView once all lookups pass.
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // Each required view is looked up in turn; the first missing one is reported at the end.
        int missingId = 2131296450;
        RelativeLayout historyRow = (RelativeLayout) view.findViewById(2131296450);
        if (historyRow != null) {
            missingId = 2131296486;
            LinearLayout headerRow = (LinearLayout) view.findViewById(2131296486);
            if (headerRow != null) {
                missingId = 2131296594;
                // Several views are only checked for presence and are not stored, so the binding
                // keeps a subset of the views looked up here.
                if ((DotProgressBar) view.findViewById(2131296594) != null) {
                    missingId = 2131296632;
                    if ((RelativeLayout) view.findViewById(2131296632) != null) {
                        missingId = 2131296663;
                        FrameLayout adContainer = (FrameLayout) view.findViewById(2131296663);
                        if (adContainer != null) {
                            missingId = 2131296703;
                            if ((LinearLayout) view.findViewById(2131296703) != null) {
                                missingId = 2131296759;
                                if ((ImageView) view.findViewById(2131296759) != null) {
                                    missingId = 2131296761;
                                    if ((CardView) view.findViewById(2131296761) != null) {
                                        missingId = 2131296805;
                                        LinearLayoutCompat mobilePanel = (LinearLayoutCompat) view.findViewById(2131296805);
                                        if (mobilePanel != null) {
                                            missingId = 2131296807;
                                            LinearLayout permissionPanel = (LinearLayout) view.findViewById(2131296807);
                                            if (permissionPanel != null) {
                                                missingId = 2131296809;
                                                RelativeLayout contentPanel = (RelativeLayout) view.findViewById(2131296809);
                                                if (contentPanel != null) {
                                                    // The inflated root must be a ConstraintLayout;
                                                    // otherwise this cast throws ClassCastException
                                                    // before any further lookup.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    missingId = 2131296975;
                                                    if ((SwitchCompat) view.findViewById(2131296975) != null) {
                                                        missingId = 2131296976;
                                                        LinearLayoutCompat wifiPanel = (LinearLayoutCompat) view.findViewById(2131296976);
                                                        if (wifiPanel != null) {
                                                            missingId = 2131296983;
                                                            if ((ProgressBar) view.findViewById(2131296983) != null) {
                                                                missingId = 2131296991;
                                                                RecyclerView usageRecycler = (RecyclerView) view.findViewById(2131296991);
                                                                if (usageRecycler != null) {
                                                                    missingId = 2131297107;
                                                                    if ((LinearLayout) view.findViewById(2131297107) != null) {
                                                                        missingId = 2131297142;
                                                                        if ((TextView) view.findViewById(2131297142) != null) {
                                                                            missingId = 2131297191;
                                                                            if ((TextView) view.findViewById(2131297191) != null) {
                                                                                missingId = 2131297208;
                                                                                if ((TextView) view.findViewById(2131297208) != null) {
                                                                                    missingId = 2131297211;
                                                                                    RadioButton mobileButton = (RadioButton) view.findViewById(2131297211);
                                                                                    if (mobileButton != null) {
                                                                                        missingId = 2131297221;
                                                                                        RadioButton wifiButton = (RadioButton) view.findViewById(2131297221);
                                                                                        if (wifiButton != null) {
                                                                                            missingId = 2131297222;
                                                                                            if ((TextView) view.findViewById(2131297222) != null) {
                                                                                                // The root is passed twice, once as the binding root
                                                                                                // and again after the content panel, so both binding
                                                                                                // fields refer to the same view.
                                                                                                this.binding = new UsageBinding(rootLayout, historyRow, headerRow,
                                                                                                        adContainer, mobilePanel, permissionPanel, contentPanel,
                                                                                                        rootLayout, wifiPanel, usageRecycler, mobileButton,
                                                                                                        wifiButton);
                                                                                                // Reached only when every lookup succeeded. The
                                                                                                // method returns at the end of this block, so the
                                                                                                // exception below is thrown only when a view is
                                                                                                // missing.
                                                                                                setContentView(rootLayout);
                                                                                                UsageBinding bVar = this.binding;
                                                                                                if (bVar == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }

                                                                                                DispatchAdapter listener = new DispatchAdapter(24);
                                                                                                ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) bVar.rootLayout, listener);

                                                                                                // Logged on each onCreate, so a recreated activity
                                                                                                // logs the screen again.
                                                                                                NetworkUtils.logEvent(this, "DeviceAppDataUsageActivity");
                                                                                                appState.getClass();
                                                                                                // When the theme setting is off, the status bar gets
                                                                                                // the accent colour and the light-status-bar flag,
                                                                                                // which draws its icons dark for contrast.
                                                                                                if (!AppPreferences.isThemeEnabled()) {
                                                                                                    getWindow().setStatusBarColor(getColor(R.color.accentSecondary));
                                                                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                                                }

                                                                                                UsageBinding bVar1 = this.binding;
                                                                                                if (bVar1 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                if (this.dataUsageUtils == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("dataUsageUtils");
                                                                                                    throw null;
                                                                                                }
                                                                                                // With usage-stats access, the content panel shows
                                                                                                // and the permission panel hides. Without access it
                                                                                                // is the reverse, and the ad container keeps
                                                                                                // whatever visibility the layout gives it.
                                                                                                boolean hasPermission = DataUsageUtils.hasUsageStatsPermission(this);
                                                                                                View linearLayout = (LinearLayout) bVar1.permissionLayout;
                                                                                                View relativeLayout = (RelativeLayout) bVar1.contentLayout;
                                                                                                if (hasPermission) {
                                                                                                    AppPreferences.getInstance().getClass();
                                                                                                    // A banner is requested only when all three
                                                                                                    // conditions hold: not the paid version, consent
                                                                                                    // allows ad requests, and a network is available. If
                                                                                                    // any of them fails, the container is hidden
                                                                                                    // instead.
                                                                                                    if (!AppPreferences.isPaidVersion() && this.consentManager.consentInfo.canRequestAds() && NetworkUtils.isNetworkAvailable(this)) {
                                                                                                        UsageBinding bVar2 = this.binding;
                                                                                                        if (bVar2 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        bVar2.adContainer.setVisibility(View.VISIBLE);
                                                                                                        AdManager adManager = this.adManager;
                                                                                                        // Whether the banner is enabled comes from AdConfig;
                                                                                                        // it is passed to the ad manager together with the
                                                                                                        // container and the banner unit id string.
                                                                                                        boolean bannerEnabled = AdConfig.dataUsageBannerEnabled;
                                                                                                        UsageBinding bVar3 = this.binding;
                                                                                                        if (bVar3 != null) {
                                                                                                            adManager.showBanner(bannerEnabled, (FrameLayout) bVar3.adContainer, getString(R.string.admob_banner_id), true);
                                                                                                        } else {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                    } else {
                                                                                                        UsageBinding bVar4 = this.binding;
                                                                                                        if (bVar4 != null) {
                                                                                                            bVar4.adContainer.setVisibility(View.GONE);
                                                                                                        } else {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                    }
                                                                                                    relativeLayout.setVisibility(View.VISIBLE);
                                                                                                    linearLayout.setVisibility(View.GONE);
                                                                                                } else {
                                                                                                    relativeLayout.setVisibility(View.GONE);
                                                                                                    linearLayout.setVisibility(View.VISIBLE);
                                                                                                }

                                                                                                ((LinearLayout) bVar1.headerRow).setOnClickListener(new ActionClickListener(this, 0));
                                                                                                ((RadioButton) bVar1.mobileButton).setOnClickListener(new ActionClickListener(this, 1));
                                                                                                ((RadioButton) bVar1.wifiButton).setOnClickListener(new ActionClickListener(this, 2));
                                                                                                ((RelativeLayout) bVar1.historyRow).setOnClickListener(new ActionClickListener(this, 3));

                                                                                                // The adapter is attached with a vertical
                                                                                                // LinearLayoutManager before the first load is
                                                                                                // launched below.
                                                                                                this.usageAdapter = new NetworkInfoAdapter(this);
                                                                                                RecyclerView usageList = (RecyclerView) bVar1.usageList;
                                                                                                usageList.setAdapter(usageAdapter);
                                                                                                usageList.setLayoutManager(new LinearLayoutManager(this));

                                                                                                if (this.dataUsageUtils == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("dataUsageUtils");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Permission is queried again rather than reusing
                                                                                                // hasPermission. With access, the first load is for
                                                                                                // Wi-Fi; without it no load starts and usageJob
                                                                                                // stays null.
                                                                                                if (DataUsageUtils.hasUsageStatsPermission(this)) {
                                                                                                    switchUsageMode(MODE_WIFI);
                                                                                                }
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
        }
        // Builds the message from the resource name of missingId, so it names the first view that
        // was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Cancels only the current load job. A job that already finished, or one never started
        // because permission was missing, is skipped.
        super.onDestroy();
        Job job = this.usageJob;
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
    }

    @Override
    public final void handleBack() {
        // Back finishes the activity directly, with no confirmation and no other state to save.
        finish();
    }

    @Override
    public final void inject() {
        // The first call creates the helper and scope and takes the main dispatcher; later calls
        // change nothing.
        if (!this.isInjected) {
            this.isInjected = true;
            this.dataUsageUtils = new DataUsageUtils();
            // The context holds only Dispatchers.IO, so CoroutineScope adds its own Job, which is
            // never cancelled here; onDestroy cancels only usageJob.
            this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            this.mainCoroutineDispatcher = Dispatchers.getMain();
        }
    }
}
