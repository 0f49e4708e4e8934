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
            // The scan devices screen.
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
        if (variant == 1) {
            // The signal strength screen.
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
        if (variant == 2) {
            // The expanded reading list.
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
        if (variant == 4) {
            // The speed result screen.
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
        if (variant == 5) {
            // The splash screen.
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
        // Every variant not matched above except 6 lands here, including 3 and anything above 6.
        if (variant != 6) {
            // The Wi-Fi information screen.
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
        // The blocker app info screen.
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
