package app.adapter;

import H0.p0_2;

import app.consent.ConsentHost;

import androidx.cardview.widget.CardView;

/**
 * Keeps the binding so each rebind reaches the row's views without looking them up again.
 */
public final class WifiItemHolder extends p0_2 {
    public final ConsentHost binding;

    public WifiItemHolder(ConsentHost consentHost) {
        super((CardView) consentHost.root);
        this.binding = consentHost;
    }
}
