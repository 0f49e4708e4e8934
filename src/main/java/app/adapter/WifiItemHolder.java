/*
 * Wraps a scanned-network row binding for HistoryAdapter's network mode; the binding's root must
 * be a CardView, or the cast fails.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.WifiNetworkBinding;

import androidx.cardview.widget.CardView;

public final class WifiItemHolder extends RecyclerView.ViewHolder {
    public final WifiNetworkBinding binding;

    public WifiItemHolder(WifiNetworkBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
