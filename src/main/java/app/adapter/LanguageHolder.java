package app.adapter;

import H0.p0_2;

import app.listener.ShareClickListener;

import app.share.ShareSignalStrengthResultBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holder for one language row. The whole row is clickable, and the listener is given both this
 * holder and the adapter.
 */
public final class LanguageHolder extends p0_2 {
    public final ShareSignalStrengthResultBinding binding;

    public LanguageHolder(LanguageAdapter languageAdapter, ShareSignalStrengthResultBinding shareSignalStrengthResultBinding) {
        super((ConstraintLayout) shareSignalStrengthResultBinding.root);
        this.binding = shareSignalStrengthResultBinding;
        ((View) shareSignalStrengthResultBinding.root).setOnClickListener(new ShareClickListener(1, this, languageAdapter));
    }
}
