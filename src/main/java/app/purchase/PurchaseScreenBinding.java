/*
 * Holds six views of the purchase screen in final fields fixed at construction: the root, a second
 * RelativeLayout, the close button, the title and the two plan buttons.
 */
package app.purchase;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the purchase screen that PurchaseScreenActivity keeps after checking its layout.
 */
public final class PurchaseScreenBinding {
    public final RelativeLayout root;
    public final ShapeableImageView closeButton;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView firstPlanButton;
    public final TextView secondPlanButton;

    public PurchaseScreenBinding(RelativeLayout root, ShapeableImageView closeButton, RelativeLayout rootLayout,
            TextView titleText, TextView firstPlanButton, TextView secondPlanButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstPlanButton = firstPlanButton;
        this.secondPlanButton = secondPlanButton;
    }
}
