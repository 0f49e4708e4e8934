package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root view by the system bars (and the display cutout, for the screens that consume
 * the insets); the variant fixed at construction names the screen.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int variant;

    public InsetsListener(int variant) {
        this.variant = variant;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int variant = this.variant;
        if (variant == 0) {
            int state = ScanDevicesActivity.INITIAL_FLAGS;
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
        if (variant == 1) {
            int state = SignalStrengthActivity.INITIAL_STATE;
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
        if (variant == 2) {
            int state = SignalStrengthExpandActivity.INITIAL_STATE;
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
        if (variant == 4) {
            int state = SpeedResultActivity.NO_VALUE;
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
        if (variant == 5) {
            int state = SplashActivity.NO_VALUE;
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
        // Every variant not matched above except 6 lands here, including 3 and anything above 6.
        if (variant != 6) {
            int state = WifiInformationActivity.INITIAL_STATE;
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
        int state = WifiBlockerAppInfoActivity.INITIAL_FLAG;
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
