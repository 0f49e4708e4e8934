package sorting;

import java.util.Comparator;

import app.model.AppUsageItem;

/**
 * Comparator picked by kind. Kind 19 (AppUsageLoader) orders app-usage items by their bytes in and
 * out, smallest first; the loader reverses the sorted list to show the largest user on top.
 */
public final class ItemComparator implements Comparator<AppUsageItem> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppUsageItem first, AppUsageItem second) {
        // Long.compare, not a subtraction cast to int, keeps large byte totals from overflowing
        // the result. Equal totals return 0.
        return Long.compare(first.rxBytes + first.txBytes, second.rxBytes + second.txBytes);
    }
}
