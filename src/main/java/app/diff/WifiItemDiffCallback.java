package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.scan.ItemKey;

/**
 * Scanned networks are the same item by SSID and BSSID and unchanged while signal and frequency
 * are.
 */
public final class WifiItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final WifiItemDiffCallback INSTANCE = new WifiItemDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity comes entirely from the items' own equals.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Any item that is not an ItemKey throws ClassCastException, so the list must hold only
        // ItemKeys.
        ItemKey oldKey = (ItemKey) oldItem;
        ItemKey newKey = (ItemKey) newItem;
        // Changes to any other field do not count as a content change, so the row is not rebound.
        return oldKey.signal.rssi == newKey.signal.rssi && oldKey.signal.frequency == newKey.signal.frequency;
    }
}
