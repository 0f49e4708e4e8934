package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.WeakHashMap;

import R2.f_2;
import U.B_2;
import U.K_2;
import app.binding.ScanCallback;
import app.dispatch.DispatchAdapter;
import app.listener.ClickListener;
import d.n_2;

public class PrivacyActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ScanCallback binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n_2.a(this);
        // Inflated without a parent; the root itself becomes the content view below.
        View view = getLayoutInflater().inflate(2131492902, null, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = 2131296451;
        ImageView icon = (ImageView) f_2.i(view, 2131296451);
        if (icon != null) {
            missingId = 2131296572;
            if (f_2.i(view, 2131296572) != null) {
                missingId = 2131296573;
                if (f_2.i(view, 2131296573) != null) {
                    LinearLayout rootLayout = (LinearLayout) view;
                    missingId = 2131297147;
                    if (f_2.i(view, 2131297147) != null) {
                        missingId = 2131297170;
                        if (f_2.i(view, 2131297170) != null) {
                            // The root layout is passed twice, once as the root and once as the
                            // layout slot.
                            binding = new ScanCallback(rootLayout, icon, rootLayout, 1);
                            setContentView(rootLayout);
                            LinearLayout insetsTarget = (LinearLayout) binding.rootLayout;
                            DispatchAdapter insetsListener = new DispatchAdapter(28);
                            WeakHashMap viewMap = K_2.a;
                            // Installs the insets listener on the root so padding follows the
                            // system bars.
                            B_2.l(insetsTarget, insetsListener);
                            ((ImageView) binding.icon).setOnClickListener(new ClickListener(5, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that child's ID, so the
        // message names the first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeAdState() {
        // Leaving this screen only finishes the activity, with nothing started after it.
        finish();
    }
}
