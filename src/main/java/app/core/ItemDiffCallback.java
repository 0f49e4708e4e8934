package app.core;

import androidx.recyclerview.widget.DiffUtil;

import app.scan.ItemKey;

/**
 * Items, and their contents, match when they are equal: for an {@link ItemKey}, the same SSID and
 * BSSID, so a change of signal alone is not an update.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
