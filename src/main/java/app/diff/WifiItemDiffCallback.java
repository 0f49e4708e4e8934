package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.scan.ItemKey;

/**
 * Scanned networks are the same item by SSID and BSSID and unchanged while signal and frequency
 * are.
 */
public final class WifiItemDiffCallback extends DiffUtil.ItemCallback<ItemKey> {
    public static final WifiItemDiffCallback INSTANCE = new WifiItemDiffCallback();

    @Override
    public boolean areItemsTheSame(ItemKey oldItem, ItemKey newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(ItemKey oldItem, ItemKey newItem) {
        return oldItem.signal.rssi == newItem.signal.rssi && oldItem.signal.frequency == newItem.signal.frequency;
    }
}
