/*
 * Bundles five views of the scan layout into final fields fixed at construction. The caller finds
 * each view and passes it in, and the constructor stores whatever it receives, null included,
 * without checking it.
 */
package databinding;

import android.view.View;

/** Views of the device-scan layout that the fragment keeps. */
public final class HostScanBinding {
    public final View root;
    public final View resultTitle;
    public final View macAddressText;
    public final View adContainer;
    public final View bssidText;

    public HostScanBinding(View root, View resultTitle, View macAddressText, View adContainer, View bssidText) {
        this.root = root;
        this.resultTitle = resultTitle;
        this.macAddressText = macAddressText;
        this.adContainer = adContainer;
        this.bssidText = bssidText;
    }
}
