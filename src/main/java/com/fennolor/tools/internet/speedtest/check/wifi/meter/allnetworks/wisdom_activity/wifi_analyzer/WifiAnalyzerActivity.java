/*
 * Hosts the Wi-Fi analyzer screen. onCreate inflates and binds the layout, applies insets, posts a
 * banner runnable and launches a setup coroutine tied to the activity's lifecycle. The start,
 * resume, pause and stop callbacks drive the shared scanner held by AppContainer.INSTANCE. To
 * start a scan, any queued run of the ScanScheduler is removed from its handler and the scheduler
 * is posted again 1 ms later; to stop one, the queued run is removed and the ScanResultsReceiver
 * is unregistered if it is registered. onStart and onResume throw while wifiManager is null, so
 * inject, which fills it, has to have run first.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer;

import databinding.WifiAnalyzerBinding;

import app.dispatch.DispatchAdapter;

import app.schedule.ScanScheduler;

import app.ui.WifiAnalyzerSetupCoroutine;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import app.wifi.ScanResultsReceiver;
import app.wifi.WifiScanner;

import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.animation_wisdom.DotProgressBar;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.EdgeToEdge;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.action.AnalyzerSettings;

import java.util.ArrayList;

import app.scan.ScanCallback;

import app.core.AppContainer;

import permissions.PermissionChecker;

import app.storage.PreferenceStore;

import app.wrapper.WifiSwitch;

import app.wrapper.WifiManagerWrapper;

import settings.AppPreferences;

import app.core.NetworkUtils;

/**
 * Shows the Wi-Fi analyzer screen and runs the periodic scan from the shared WifiScanner
 * (AppContainer.scanner), starting it when the screen becomes visible and stopping it when it is
 * paused or stopped.
 */
public final class WifiAnalyzerActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;
    public AnalyzerSettings settings;
    /**
     * Assigned once in onCreate and read through getBinding, which throws until then.
     */
    public WifiAnalyzerBinding binding;
    /**
     * System Wi-Fi service obtained in inject; onStart and onResume read it to decide whether to
     * schedule scans.
     */
    public WifiManager wifiManager;
    /**
     * Guards inject so the Wi-Fi service lookup happens only on the first call.
     */
    public boolean injected = false;

    static {
        DEFAULT_FLAG = 0;
    }

    public WifiAnalyzerActivity() {
    }

    /**
     * Returns the binding built in onCreate; called earlier, Intrinsics.throwUninitializedProperty
     * throws, so the method never returns null.
     */
    public final WifiAnalyzerBinding getBinding() {
        WifiAnalyzerBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        return currentBinding;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflates without a parent and without attaching, because the root is handed to
        // setContentView only after every required child has been found.
        View view = this.getLayoutInflater().inflate(2131492910, null, false);
        // Bind the layout's views, failing on the first one that is missing
        int missingId = 2131296450;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131296450);
        if (relativeLayout != null) {
            missingId = 2131296548;
            if ((FragmentContainerView) view.findViewById(2131296548) != null) {
                missingId = 2131296594;
                if ((DotProgressBar) view.findViewById(2131296594) != null) {
                    missingId = 2131296632;
                    if ((RelativeLayout) view.findViewById(2131296632) != null) {
                        missingId = 2131296663;
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(2131296663);
                        if (frameLayout != null) {
                            missingId = 2131296806;
                            if ((LinearLayoutCompat) view.findViewById(2131296806) != null) {
                                // The inflated root is itself the RelativeLayout and is passed to
                                // the binding in two positions.
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                missingId = 2131296975;
                                if ((ProgressBar) view.findViewById(2131296975) != null) {
                                    missingId = 2131296976;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view.findViewById(2131296976);
                                    if (linearLayoutCompat != null) {
                                        missingId = 2131297107;
                                        TabLayout tabLayout = (TabLayout) view.findViewById(2131297107);
                                        if (tabLayout != null) {
                                            missingId = 2131297108;
                                            if ((RelativeLayout) view.findViewById(2131297108) != null) {
                                                missingId = 2131297168;
                                                if ((LinearLayout) view.findViewById(2131297168) != null) {
                                                    missingId = 2131297208;
                                                    if ((TextView) view.findViewById(2131297208) != null) {
                                                        missingId = 2131297222;
                                                        if ((TextView) view.findViewById(2131297222) != null) {
                                                            // Only the root, the two layouts, the linear layout
                                                            // and the tab layout are stored; the other looked-up
                                                            // views are checked for presence only.
                                                            this.binding = new WifiAnalyzerBinding(rootLayout, relativeLayout, frameLayout,
                                                                    rootLayout, linearLayoutCompat, tabLayout);
                                                            setContentView(this.getBinding().root);
                                                            WifiAnalyzerBinding binding1 = this.getBinding();
                                                            DispatchAdapter insetsListener = new DispatchAdapter(1);
                                                            // EdgeToEdge.enable lets content draw under the
                                                            // system bars, so contentLayout gets an insets
                                                            // listener, DispatchAdapter(1), to handle them.
                                                            ViewCompat.setOnApplyWindowInsetsListener(binding1.contentLayout, insetsListener);
                                                            NetworkUtils.logEvent(this, "WifiAnalyzerActivity");

                                                            WifiAnalyzerBinding binding2 = this.getBinding();
                                                            Runnable bannerRunnable = new WifiAnalyzerBannerRunnable(this);
                                                            // Posting to the root view defers the banner work to
                                                            // a later turn of the main thread, after onCreate
                                                            // has returned.
                                                            binding2.root.post(bannerRunnable);


                                                            appState.getClass();
                                                            // When the theme flag is off, the status bar gets a
                                                            // fixed color and the light-status-bar flag, which
                                                            // draws its icons dark.
                                                            if (!AppPreferences.isThemeEnabled()) {
                                                                getWindow().setStatusBarColor(getColor(2131100661));
                                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                            }
                                                            // Launched in the lifecycle scope, so the setup
                                                            // coroutine is cancelled when the activity is
                                                            // destroyed.
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WifiAnalyzerSetupCoroutine(this));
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
        // Reached only when one of the lookups returned null; getResourceName turns the numeric ID
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onPause() {
        // Pausing stops the scan loop and unregisters the receiver but keeps the collected
        // results; onStop is what clears them.
        WifiScanner session = AppContainer.INSTANCE.scanner;
        ScanScheduler periodicScan = (ScanScheduler) session.periodicScan;
        if (periodicScan == null) {
            Intrinsics.throwUninitializedProperty("periodicScan");
            throw null;
        }
        ((Handler) periodicScan.handler).removeCallbacks(periodicScan);
        ScanResultsReceiver receiver = (ScanResultsReceiver) session.scanResultsReceiver;
        if (receiver == null) {
            Intrinsics.throwUninitializedProperty("scanResultsReceiver");
            throw null;
        }
        // The registered flag prevents a second unregisterReceiver call, which would throw for a
        // receiver that is not registered; onStop repeats this same check.
        if (receiver.registered) {
            receiver.context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WifiManager manager = wifiManager;
        if (manager == null) {
            Intrinsics.throwUninitializedProperty("wifiManger");
            throw null;
        }
        // Unlike onStart, this path does not check the permission and only needs Wi-Fi to be on.
        if (manager.isWifiEnabled()) {
            ScanScheduler periodicScan = (ScanScheduler) AppContainer.INSTANCE.scanner.periodicScan;
            if (periodicScan == null) {
                Intrinsics.throwUninitializedProperty("periodicScan");
                throw null;
            }
            Handler handler = (Handler) periodicScan.handler;
            // Removing before posting keeps a single queued run even though both onStart and
            // onResume schedule the scanner, e.g. start then resume still leaves one run due 1 ms
            // later.
            handler.removeCallbacks(periodicScan);
            handler.postDelayed(periodicScan, 1L);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppContainer controller = AppContainer.INSTANCE;
        ScanCallback permissionService = controller.activityCallback;
        if (permissionService == null) {
            Intrinsics.throwUninitializedProperty("permissionService");
            throw null;
        }
        // Only the first entry of PermissionChecker.permissions is checked; without it granted,
        // onStart schedules nothing.
        String permission = PermissionChecker.permissions[0];
        if (((PermissionChecker) permissionService.checker).context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            WifiManager manager = wifiManager;
            if (manager == null) {
                Intrinsics.throwUninitializedProperty("wifiManger");
                throw null;
            }
            if (manager.isWifiEnabled()) {
                ScanScheduler periodicScan = (ScanScheduler) controller.scanner.periodicScan;
                if (periodicScan == null) {
                    Intrinsics.throwUninitializedProperty("periodicScan");
                    throw null;
                }
                Handler handler = (Handler) periodicScan.handler;
                handler.removeCallbacks(periodicScan);
                handler.postDelayed(periodicScan, 1L);
            }
        }
    }

    @Override
    public final void onStop() {
        AppContainer controller = AppContainer.INSTANCE;
        WifiScanner session = controller.scanner;
        ScanScheduler periodicScan = (ScanScheduler) session.periodicScan;
        if (periodicScan == null) {
            Intrinsics.throwUninitializedProperty("periodicScan");
            throw null;
        }
        ((Handler) periodicScan.handler).removeCallbacks(periodicScan);
        ((ArrayList) session.scanResults).clear();
        // On API 29 and above the preference is not read, so enabled stays false and Wi-Fi is
        // never switched off here.
        boolean isApi29OrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        AnalyzerSettings analyzerSettings = (AnalyzerSettings) session.settings;
        boolean enabled;
        if (isApi29OrHigher) {
            enabled = false;
        } else {
            PreferenceStore flags = analyzerSettings.repository;
            // When the preference is unset, the default comes from a boolean resource.
            enabled = flags.getBoolean(2131886625, flags.context.getResources().getBoolean(2131034121));
        }

        // Switch Wi-Fi off again when the setting asks for it
        if (enabled) {
            WifiManagerWrapper wifiManagerWrapper = session.wifiManagerWrapper;
            boolean wifiEnabled = false;
            // Any exception from the Wi-Fi manager is treated as Wi-Fi being off, so nothing is
            // switched.
            try {
                wifiEnabled = ((WifiManager) wifiManagerWrapper.wifiManager).isWifiEnabled();
            } catch (Exception e) {}
            if (wifiEnabled) {
                // An exception while switching is swallowed and leaves Wi-Fi in its current state.
                try {
                    WifiSwitch wifiSwitch = wifiManagerWrapper.wifiSwitch;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        wifiSwitch.getClass();
                        controller.turnOffWifi();
                    } else {
                        ((WifiManager) wifiSwitch.wifiManager).setWifiEnabled(false);
                    }
                } catch (Exception e) {}
            }
        }

        ScanResultsReceiver receiver = (ScanResultsReceiver) session.scanResultsReceiver;
        if (receiver == null) {
            Intrinsics.throwUninitializedProperty("scanResultsReceiver");
            throw null;
        }
        if (receiver.registered) {
            receiver.context.unregisterReceiver(receiver);
            receiver.registered = false;
        }
        // The superclass is called only after scanning has stopped and the receiver is released.
        super.onStop();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Uses the application context, from which the Wi-Fi service is meant to be obtained,
            // rather than the activity's.
            this.wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        }
    }

    @Override
    public final void handleBack() {
        // Back navigation just closes the screen; onPause and onStop then stop the scanning.
        finish();
    }
}
