/*
 * Holds one data-usage row's views in final fields, so the code that fills a row can reuse the
 * references instead of searching the row's tree. The constructor stores the six views the caller
 * passes, unchecked.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.CircleProgressBar;

/** Views of one data-usage row (layout 2131492927): icon, percent ring, name, percent, use. */
public final class UsageRowBinding {
    public final CardView root;
    public final ImageView iconView;
    /**
     * A CircleProgressBar, the app's own view type; its range and drawing are defined in that
     * class, not here.
     */
    public final CircleProgressBar progressBar;
    public final TextView titleText;
    public final TextView percentText;
    public final TextView subtitleText;

    /**
     * The three TextViews arrive one after another, and their order (title, percent, subtitle)
     * decides which text each field holds.
     */
    public UsageRowBinding(CardView root, ImageView iconView, CircleProgressBar progressBar, TextView titleText,
            TextView percentText, TextView subtitleText) {
        this.root = root;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.percentText = percentText;
        this.subtitleText = subtitleText;
    }
}
