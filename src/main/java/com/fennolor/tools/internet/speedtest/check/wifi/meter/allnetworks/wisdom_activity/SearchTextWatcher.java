/*
 * Text watcher whose onTextChanged, in every mode, refreshes a SearchView's buttons from its text
 * field and passes changed query text to the view's query listener. The target must therefore be a
 * SearchView whenever text changes, or the cast fails. Mode 0 also routes beforeTextChanged to a
 * private helper, and mode 1 does the same for afterTextChanged.
 */
package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import query.AppSearchListener;

import languages.LanguageAdapter;

import app.jalbevik.AppFilter;

import app.jalbevik.AppListAdapter;

import app.firewall.FirewallFragment;

public final class SearchTextWatcher
        implements
                TextWatcher {

    public final int mode;
    /**
     * Typed as KeyEvent.Callback, which every View implements, but used only as a SearchView.
     */
    public final KeyEvent.Callback target;

    public SearchTextWatcher(KeyEvent.Callback target, int n) {

        mode = n;
        this.target = target;
    }

    private void notifyEditableChanged(Editable editable) {
    }

    private void notifyEditableRemoved(Editable editable) {
    }

    private void notifyTextEdited(int n, int n2, int n3, CharSequence charSequence) {
    }

    private void notifyTextReplaced(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            default: {
                return;
            }

            case 0: {
                return;
            }

            case 1: {
                notifyEditableChanged(editable);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (mode) {
            default: {
                break;
            }

            case 1: {
                break;
            }

            case 0: {
                notifyTextReplaced(start, count, after, sequence);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int n, int n2, int n3) {
        switch (mode) {
            default: {
                // Search view's own text handling, with the query forwarded to the app list filter
                SearchView searchView = (SearchView)target;
                // Stores the field's text as the user query and tests it for emptiness in one
                // step; the submit button is enabled only for non-empty text.
                boolean empty = TextUtils.isEmpty(searchView.mUserQuery = searchView.mSearchSrcTextView.getText());
                searchView.updateSubmitButton(!empty);
                // 8 is View.GONE and 0 is View.VISIBLE. The voice button shows, and the go button
                // hides, only when voice is enabled, the view is expanded and the query is empty.
                // Typing "a" into an empty expanded view hides the voice button again.
                int n4 = 8;
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && empty) {
                    searchView.mGoButton.setVisibility(8);
                    n4 = 0;
                }
                searchView.mVoiceButton.setVisibility(n4);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                // The listener hears only real changes: repeating the same text as mOldQueryText
                // reports nothing, and TextUtils.equals tolerates null values.
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(sequence, searchView.mOldQueryText)) {
                    SearchView.OnQueryTextListener listener = searchView.mOnQueryChangeListener;
                    listener.onQueryTextChange(sequence.toString());
                }
                searchView.mOldQueryText = sequence.toString();
            }
        }
    }
}
