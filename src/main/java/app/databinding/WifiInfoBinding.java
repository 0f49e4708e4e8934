package app.databinding;

import android.view.View;

/** Views of the home page (layout 2131492955) that WifiInfoFragment keeps. */
public final class WifiInfoBinding {
    public View gatewayText;
    public View firstCard;
    public View contentLayout;
    public View secondCard;
    public View adContainer;
    public View thirdCard;
    public View fourthCard;
    public View ipAddressText;
    public View networkNameText;
    public View signalStrengthText;
}
