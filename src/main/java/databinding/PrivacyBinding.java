package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Views of the privacy screen that PrivacyActivity keeps after checking its layout.
 */
public final class PrivacyBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final LinearLayout rootLayout;

    /**
     * root and rootLayout are separate parameters; nothing here checks whether they refer to the
     * same view.
     */
    public PrivacyBinding(LinearLayout root, ImageView icon, LinearLayout rootLayout) {
        this.root = root;
        this.icon = icon;
        this.rootLayout = rootLayout;
    }
}
