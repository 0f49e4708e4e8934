package databinding;

import android.view.View;

/** Views of the device-scan layout that the fragment keeps. */
public final class HostScanBinding {
    public final View root;
    public final View first;
    public final View macAddressText;
    public final View adContainer;
    public final View bssidText;

    public HostScanBinding(View root, View first, View macAddressText, View adContainer, View bssidText) {
        this.root = root;
        this.first = first;
        this.macAddressText = macAddressText;
        this.adContainer = adContainer;
        this.bssidText = bssidText;
    }
}
