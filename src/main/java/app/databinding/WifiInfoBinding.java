package app.databinding;

import android.view.View;

/** Views of the home page (layout 2131492955) that WifiInfoFragment keeps. */
public final class WifiInfoBinding {
    /**
     * The fields are assignable and start null, so nothing may read them before the page's views
     * are set.
     */
    public View gatewayText;
    public View analyzerCard;
    public View contentLayout;
    public View signalCard;
    public View adContainer;
    public View pingCard;
    public View dataUsageCard;
    public View ipAddressText;
    public View networkNameText;
    public View signalStrengthText;
}
