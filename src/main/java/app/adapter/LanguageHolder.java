/*
 * Holds one language row binding and sends taps on the row's root to a LanguageClickListener built
 * with the value 1, this holder and the adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.LanguageClickListener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LanguageHolder extends RecyclerView.ViewHolder {
    public final LanguageRowBinding binding;

    public LanguageHolder(LanguageAdapter languageAdapter, LanguageRowBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        ((View) binding.root).setOnClickListener(new LanguageClickListener(1, this, languageAdapter));
    }
}
