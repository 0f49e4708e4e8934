package app.core;

import androidx.recyclerview.widget.DiffUtil;

import app.scan.ItemKey;

/**
 * Items match only when equal, so any change in an item is treated as a remove and an insert,
 * never as an update.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return ((ItemKey) obj).equals((ItemKey) obj2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((ItemKey) obj).equals((ItemKey) obj2);
    }
}
