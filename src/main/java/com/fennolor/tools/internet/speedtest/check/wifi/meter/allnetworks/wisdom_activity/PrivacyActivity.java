/*
 * Shows a screen from a layout that is inflated by hand and checked before use. onCreate confirms
 * that five child views exist, builds a PrivacyBinding around the root LinearLayout and its
 * ImageView, and installs a window-insets listener on the root and a click listener on the image.
 * If any child is absent, the layout is never shown and a NullPointerException naming that
 * resource is thrown instead. handleBack simply finishes the activity.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import app.dispatch.DispatchAdapter;
import app.ui.ClickListener;
import databinding.PrivacyBinding;

public class PrivacyActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public PrivacyBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The null parent with attach false leaves the view detached, so nothing is shown until
        // setContentView below.
        View view = getLayoutInflater().inflate(2131492902, null, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = 2131296451;
        ImageView icon = (ImageView) view.findViewById(2131296451);
        if (icon != null) {
            missingId = 2131296572;
            // Only the ImageView is kept; this and the other later lookups are checked for
            // presence and then discarded.
            if (view.findViewById(2131296572) != null) {
                missingId = 2131296573;
                if (view.findViewById(2131296573) != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root type
                    // would throw ClassCastException here.
                    LinearLayout rootLayout = (LinearLayout) view;
                    missingId = 2131297147;
                    if (view.findViewById(2131297147) != null) {
                        missingId = 2131297170;
                        if (view.findViewById(2131297170) != null) {
                            // The same root is passed twice, filling both the binding's root and
                            // its rootLayout field.
                            binding = new PrivacyBinding(rootLayout, icon, rootLayout);
                            setContentView(rootLayout);
                            LinearLayout insetsTarget = (LinearLayout) binding.rootLayout;
                            DispatchAdapter insetsListener = new DispatchAdapter(28);
                            ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);
                            ((ImageView) binding.icon).setOnClickListener(new ClickListener(5, this));
                            // Returning here skips the throw below, so reaching the throw always
                            // means one lookup returned null.
                            return;
                        }
                    }
                }
            }
        }
        // missingId holds the id that was being tested when the chain stopped; for example, if the
        // icon exists but 2131296572 does not, missingId is 2131296572.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleBack() {
        finish();
    }
}
