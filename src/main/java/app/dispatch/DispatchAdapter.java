/*
 * Pads a view to match the window insets, with one instance per caller selected by an integer
 * kind. Kinds 25 and 28 read the combined system-bar and display-cutout insets, pad the view with
 * them and return CONSUMED. Every other kind reads only the system-bar insets and returns them
 * unchanged. This includes unlisted values.
 */
package app.dispatch;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Shared implementation of several callback interfaces; {@link #kind} selects
 * which behaviour each call runs.
 */
public final class DispatchAdapter implements OnApplyWindowInsetsListener {
    /**
     * The kind is fixed at construction, and any value without its own case falls to the default
     * branch.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Cases 1, 24, 26 and 27 run the same steps as the default, and differ only in the caller
        // their comments name.
        switch (kind) {
            case 1:
                {
                    // WifiAnalyzerActivity
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // This overwrites any padding the view already had. For example, a 48 px top
                    // bar with zero sides gives padding (0, 48, 0, 0).
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 24:
                {
                    // DeviceAppDataUsageActivity
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 25:
                {
                    // HistoryActivity: pads the view and consumes the insets
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                    // Combining both type masks takes the larger value per edge. A 24 px status
                    // bar and an 80 px notch give a top of 80.
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    // Consuming the insets keeps child views from receiving them and padding a
                    // second time.
                    return WindowInsetsCompat.CONSUMED;
                }
            case 26:
                {
                    // LanguageLocaleActivity
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 27:
                {
                    // NetworkPingActivity
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
            case 28:
                {
                    // PrivacyActivity: pads the view and consumes the insets
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return WindowInsetsCompat.CONSUMED;
                }
            // Kind 4 shares the default path.
            case 4: // MainActivity's ad container
            default:
                {
                    // PurchaseScreenActivity
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                }
        }
    }
}
