package viewbinding;

import android.view.View;

/** Views of the Wi-Fi scan page: the root, the ad slot and the offline layout. */
public final class WifiListBinding {
    public final View root;
    public final View adContainer;
    public final View offlineLayout;
    public final int kind;

    /**
     * The views are stored as given; nothing here checks them for null.
     */
    public WifiListBinding(View root, View adContainer, View offlineLayout, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.offlineLayout = offlineLayout;
        this.kind = kind;
    }
}
