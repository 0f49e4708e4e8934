/*
 * Shows the details of one installed app that arrive through intent extras, with a native ad below
 * them when ads are allowed. onCreate first runs the BaseActivity setup, which provides
 * consentManager and adManager. It then inflates the layout and checks each required view by ID in
 * a fixed order. An AppInfoBinding is built only when every view is present; otherwise it throws
 * with the name of the first missing view. After binding, it fills the text views from the extras
 * and picks one of two ad containers to load into. Back presses go through handleBack, and
 * onDestroy releases the ad manager.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import ads.AdManager;
import config.AdConfig;
import databinding.AppInfoBinding;
import app.ui.ClickListener;
import settings.AppPreferences;
import app.core.NetworkUtils;

public class WifiBlockerAppInfoActivity extends BaseActivity {

    public static final int INITIAL_FLAG = 0;

    /**
     * Assigned in onCreate only after every required view is found, so it is null before that
     * point.
     */
    public AppInfoBinding binding;

    /**
     * This field and the four below are read from the extras under pkg_name, system_or_install,
     * version_name, version_code and app_name. Each stays null when the intent has no extras or
     * lacks that key, and setText then shows empty text.
     */
    public String pkgName;

    public String systemOrInstall;

    public String versionName;

    public String versionCode;

    public String appName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate must run first, because consentManager and adManager are read
        // further down.
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is turned on before the content view is set; the window-insets
        // listener attached to the root view below receives the system bar insets.
        EdgeToEdge.enable(this);

        // Inflated without a parent, so the returned root is used directly as the content view.
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // missingId always holds the ID being checked at that moment. If a lookup returns null,
        // control leaves the nested ifs and the exception at the end names that ID. For example,
        // if the first view is found but the second is not, missingId is 2131296433 at the throw.
        int missingId = 2131296321;
        // Some views are only checked for presence and are not kept in the binding, yet the layout
        // must still contain them, or create fails.
        if ((LinearLayout) view.findViewById(2131296321) != null) {
            missingId = 2131296433;
            TextView tvSystemOrInstall = (TextView) view.findViewById(2131296433);
            if (tvSystemOrInstall != null) {
                missingId = 2131296434;
                TextView tvAppName = (TextView) view.findViewById(2131296434);
                if (tvAppName != null) {
                    missingId = 2131296451;
                    ImageView ivBack = (ImageView) view.findViewById(2131296451);
                    if (ivBack != null) {
                        missingId = 2131296632;
                        if ((RelativeLayout) view.findViewById(2131296632) != null) {
                            missingId = 2131296663;
                            FrameLayout flNative = (FrameLayout) view.findViewById(2131296663);
                            if (flNative != null) {
                                missingId = 2131296771;
                                FrameLayout nativeAdContainer = (FrameLayout) view.findViewById(2131296771);
                                if (nativeAdContainer != null) {
                                    missingId = 2131296775;
                                    if ((LinearLayout) view.findViewById(2131296775) != null) {
                                        // The root is cast to RelativeLayout, so the layout's root
                                        // must be one, or a ClassCastException is thrown.
                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                        missingId = 2131296897;
                                        if ((TextView) view.findViewById(2131296897) != null) {
                                            missingId = 2131296962;
                                            TextView tvPkgName = (TextView) view.findViewById(2131296962);
                                            if (tvPkgName != null) {
                                                missingId = 2131296975;
                                                if ((ProgressBar) view.findViewById(2131296975) != null) {
                                                    missingId = 2131296983;
                                                    if ((ProgressBar) view.findViewById(2131296983) != null) {
                                                        missingId = 2131297017;
                                                        if ((ScrollView) view.findViewById(2131297017) != null) {
                                                            missingId = 2131297222;
                                                            if ((TextView) view.findViewById(2131297222) != null) {
                                                                missingId = 2131297262;
                                                                TextView tvVersionCode = (TextView) view.findViewById(2131297262);
                                                                if (tvVersionCode != null) {
                                                                    missingId = 2131297263;
                                                                    TextView tvVersionName = (TextView) view.findViewById(2131297263);
                                                                    if (tvVersionName != null) {
                                                                        // Only the nine views used later are stored, and the
                                                                        // root goes into the field named constraintLayout.
                                                                        AppInfoBinding appInfoBinding = new AppInfoBinding(0);
                                                                        appInfoBinding.tvSystemOrInstall = tvSystemOrInstall;
                                                                        appInfoBinding.tvAppName = tvAppName;
                                                                        appInfoBinding.ivBack = ivBack;
                                                                        appInfoBinding.flNative = flNative;
                                                                        appInfoBinding.nativeAdContainer = nativeAdContainer;
                                                                        appInfoBinding.constraintLayout = rootLayout;
                                                                        appInfoBinding.tvPkgName = tvPkgName;
                                                                        appInfoBinding.tvVersionCode = tvVersionCode;
                                                                        appInfoBinding.tvVersionName = tvVersionName;
                                                                        binding = appInfoBinding;
                                                                        // The binding field is assigned before the content
                                                                        // is set, and every view access below goes through
                                                                        // it.
                                                                        setContentView(rootLayout);
                                                                        RelativeLayout constraintLayout = (RelativeLayout) binding.constraintLayout;
                                                                        InsetsListener insetsListener = new InsetsListener(6);
                                                                        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsListener);

                                                                        // When isThemeEnabled returns false, the status bar
                                                                        // gets a fixed color and dark icons.
                                                                        // setSystemUiVisibility replaces any system UI flags
                                                                        // that were set earlier.
                                                                        if (!AppPreferences.isThemeEnabled()) {
                                                                            getWindow().setStatusBarColor(getColor(2131100661));
                                                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                                                        }

                                                                        Bundle extras = getIntent().getExtras();
                                                                        // Without extras, all five string fields stay null.
                                                                        if (extras != null) {
                                                                            appName = extras.getString("app_name");
                                                                            versionName = extras.getString("version_name");
                                                                            systemOrInstall = extras.getString("system_or_install");
                                                                            versionCode = extras.getString("version_code");
                                                                            pkgName = extras.getString("pkg_name");
                                                                        }

                                                                        ((ImageView) binding.ivBack).setOnClickListener(new ClickListener(8, this));

                                                                        ((TextView) binding.tvPkgName).setText(pkgName);
                                                                        ((TextView) binding.tvAppName).setText(appName);
                                                                        ((TextView) binding.tvSystemOrInstall).setText(systemOrInstall);
                                                                        ((TextView) binding.tvVersionName).setText(versionName);
                                                                        ((TextView) binding.tvVersionCode).setText(versionCode);

                                                                        AppPreferences.getInstance();
                                                                        boolean paidVersion = AppPreferences.isPaidVersion();

                                                                        // These are the same three checks that BaseActivity
                                                                        // uses before asking for consent. For users with the
                                                                        // paid version, users who cannot yet be shown ads,
                                                                        // and devices that are offline, both containers are
                                                                        // hidden and no ad is requested.
                                                                        if (paidVersion || !consentManager.consentInfo.canRequestAds() ||
                                                                                !NetworkUtils.isNetworkAvailable(this)) {
                                                                            ((FrameLayout) binding.flNative).setVisibility(View.GONE);
                                                                            ((FrameLayout) binding.nativeAdContainer).setVisibility(View.GONE);
                                                                            return;
                                                                        }

                                                                        // Exactly one container is shown. With
                                                                        // showMetaNative set, nativeAdContainer and
                                                                        // loadMetaNative are used; otherwise flNative and
                                                                        // loadAdmobNative are. The other container is set to
                                                                        // GONE, so it takes no space.
                                                                        if (AdConfig.showMetaNative) {
                                                                            ((FrameLayout) binding.flNative).setVisibility(View.GONE);
                                                                            ((FrameLayout) binding.nativeAdContainer).setVisibility(View.VISIBLE);

                                                                            // appInfoNativeEnabled is passed through rather than
                                                                            // checked here, so the container is made visible
                                                                            // whatever its value.
                                                                            adManager.loadMetaNative(AdConfig.appInfoNativeEnabled,
                                                                                    (FrameLayout) binding.nativeAdContainer,
                                                                                    getString(2131886124)
                                                                            );
                                                                        } else {
                                                                            ((FrameLayout) binding.nativeAdContainer).setVisibility(View.GONE);
                                                                            ((FrameLayout) binding.flNative).setVisibility(View.VISIBLE);

                                                                            // The admob path receives the same flag, its own
                                                                            // container, a different string resource and true.
                                                                            adManager.loadAdmobNative(AdConfig.appInfoNativeEnabled,
                                                                                    (FrameLayout) binding.flNative,
                                                                                    getString(2131886293),
                                                                                    true
                                                                            );
                                                                        }
                                                                        // Normal exit; reaching the code after the nested
                                                                        // ifs means a required view was missing.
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
        // A required view is missing from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        // The ID is resolved to its resource name through the view's resources, so the message
        // names the layout entry rather than the bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The null check stops destroy from failing when create ended before BaseActivity assigned
        // adManager.
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public final void handleBack() {
        boolean adShowing = AdManager.isShowing;
        // Back does not call finish directly: finish is handed to AdManager.show as its callback
        // together with appInfoBackInterstitialEnabled, so the screen closes only when that
        // callback runs.
        AdManager.show(this, AdConfig.appInfoBackInterstitialEnabled,
                this::finish);
    }
}
