/*
 * Does the filtering in performFiltering and applies the result in publishResults, following
 * android.widget.Filter's split between a worker thread and the UI thread. The query is
 * lower-cased with Locale.ROOT and trimmed, and names are lower-cased the same way. An empty query
 * therefore matches every entry, because contains("") is true.
 */
package app.jalbevik;

import android.widget.Filter;

import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.SharedLists;
import app.model.LanguageItem;

/**
 * Search filter; mode 0 narrows the blocker's app list (AppListAdapter) by app name, mode 2 the
 * language list (a ListAdapter of LanguageItem, from SharedLists.searchLanguages) by either of its names.
 */
public final class AppFilter extends Filter {
    public final Object adapter;
    public final int mode;

    public AppFilter(Object adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes the empty query, so clearing the search brings back the full
        // list.
        String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
        List<Object> matches = new ArrayList<>();
        if (mode == 2) {
            for (Object entry : SharedLists.searchLanguages) {
                LanguageItem item = (LanguageItem) entry;
                if (item.name.toLowerCase(Locale.ROOT).contains(query) || item.nativeName.toLowerCase(Locale.ROOT).contains(query)) {
                    matches.add(item);
                }
            }
        } else {
            // Any mode other than 2 reads AppListAdapter.items, so the adapter must then be an
            // AppListAdapter.
            for (Object entry : ((AppListAdapter) adapter).items) {
                AppItem item = (AppItem) entry;
                if (item.appName.toLowerCase(Locale.ROOT).contains(query)) {
                    matches.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        List matches = (List) results.values;
        // ListAdapter.submitList compares the new list with the current one and updates only the
        // rows that changed.
        if (mode == 2) {
            ((ListAdapter) adapter).submitList(matches);
            return;
        }
        AppListAdapter listAdapter = (AppListAdapter) adapter;
        // items stays whole as the source for later searches. Only filtered is replaced in place,
        // and then every row is redrawn.
        listAdapter.filtered.clear();
        listAdapter.filtered.addAll(matches);
        listAdapter.notifyDataSetChanged();
    }
}
