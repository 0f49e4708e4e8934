package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.adapter.LanguageHolder;
import app.model.LanguageItem;
import settings.AppPreferences;

/**
 * Click on a language row (kind 1): the tapped language becomes the run-time choice
 * ("localeRunTimeCheck"), which Save applies, and the rows are redrawn to mark it.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final LanguageHolder holder;
    public final LanguageAdapter adapter;

    public LanguageClickListener(int kind, LanguageHolder holder, LanguageAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // NO_POSITION means the row is not bound to a position, so the click is dropped.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        LanguageItem item = (LanguageItem) adapter.getCurrentList().get(position);
        // The language id is stored, not the row position, so the choice holds when the list is
        // filtered.
        AppPreferences.preferences.edit().putInt("localeRunTimeCheck", item.id).apply();
        // All rows are redrawn so the mark can move from the old row to the new one.
        adapter.notifyDataSetChanged();
    }
}
