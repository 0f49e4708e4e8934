package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentHost;

import androidx.cardview.widget.CardView;

/**
 * Keeps the binding so each rebind reaches the row's views without looking them up again.
 */
public final class WifiItemHolder extends RecyclerView.ViewHolder {
    public final ConsentHost binding;

    public WifiItemHolder(ConsentHost consentHost) {
        super((CardView) consentHost.root);
        this.binding = consentHost;
    }
}
