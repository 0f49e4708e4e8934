/*
 * Holds the data-usage screen's views in final fields, set once by the constructor, which stores
 * what the caller found without checking it. The activity reaches the list, the two network radio
 * buttons, the ad slot and several layouts for different screen states through this one object.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the data-usage screen (layout 2131492897) that DeviceAppDataUsageActivity uses. */
public final class UsageBinding {
    public final ConstraintLayout rootLayout;
    public final RelativeLayout historyRow;
    public final LinearLayout headerRow;
    public final FrameLayout adContainer;
    /**
     * emptyLayout and loadingLayout are both LinearLayoutCompat, and historyRow and contentLayout
     * are both RelativeLayout, so each pair can be swapped by mistake at the call site without a
     * compile error.
     */
    public final LinearLayoutCompat emptyLayout;
    public final LinearLayout permissionLayout;
    public final RelativeLayout contentLayout;
    public final LinearLayoutCompat loadingLayout;
    public final RecyclerView usageList;
    /**
     * These are plain RadioButtons. Whether checking one unchecks the other depends on a
     * RadioGroup in the layout, not on this class.
     */
    public final RadioButton mobileButton;
    public final RadioButton wifiButton;

    // The root comes twice, as the root and as the screen's main layout.
    public UsageBinding(ConstraintLayout rootLayout, RelativeLayout historyRow, LinearLayout headerRow,
            FrameLayout adContainer, LinearLayoutCompat emptyLayout, LinearLayout permissionLayout,
            RelativeLayout contentLayout, ConstraintLayout mainLayout, LinearLayoutCompat loadingLayout,
            RecyclerView usageList, RadioButton mobileButton, RadioButton wifiButton) {
        // The arguments are stored by position, so a caller must pass views of the same type in
        // the declared order for each field to get the right one.
        this.rootLayout = rootLayout;
        this.historyRow = historyRow;
        this.headerRow = headerRow;
        this.adContainer = adContainer;
        this.emptyLayout = emptyLayout;
        this.permissionLayout = permissionLayout;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.usageList = usageList;
        this.mobileButton = mobileButton;
        this.wifiButton = wifiButton;
    }
}
