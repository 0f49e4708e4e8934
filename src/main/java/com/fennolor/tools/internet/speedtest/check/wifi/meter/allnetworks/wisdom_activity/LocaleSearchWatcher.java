package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.LanguageAdapter;
import app.jalbevik.AppFilter;

/**
 * The language search box (mode 0): each change filters the language list by the typed text.
 */
public final class LocaleSearchWatcher implements TextWatcher {
    public final int mode;
    public final LanguageLocaleActivity target;

    public LocaleSearchWatcher(LanguageLocaleActivity target, int n) {
        mode = n;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        LanguageAdapter langAdapter = target.languageAdapter;
        // Typing before the language adapter exists is ignored instead of filtering.
        if (langAdapter == null) return;
        new AppFilter(langAdapter, 2).filter(sequence);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
