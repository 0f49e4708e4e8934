/*
 * Immutable holder for a scanned-network card: the root plus seven child views, all typed as
 * Object and assigned once by the constructor.
 */
package app.consent;

/**
 * The views of a scanned-network card (layout 2131493025).
 */
public final class WifiNetworkBinding {
    public final Object root;
    public final Object mainLayout;
    public final Object frequencyText;
    public final Object ssidText;
    public final Object channelText;
    public final Object ratingText;
    public final Object rssiText;
    public final Object securityText;

    /**
     * Arguments are stored in the order given, with no null checks and no casting, so callers must
     * pass each view in its matching position.
     */
    public WifiNetworkBinding(Object root, Object mainLayout, Object frequencyText, Object ssidText, Object channelText,
            Object ratingText, Object rssiText, Object securityText) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.frequencyText = frequencyText;
        this.ssidText = ssidText;
        this.channelText = channelText;
        this.ratingText = ratingText;
        this.rssiText = rssiText;
        this.securityText = securityText;
    }
}
