package app.adapter;

import H0.p0_2;

import app.share.ShareSignalStrengthResultBinding;

import androidx.cardview.widget.CardView;

/**
 * Holder for one numbered value-pair card. It keeps its binding for rebinding.
 */
public final class CardHolder extends p0_2 {
    public final ShareSignalStrengthResultBinding binding;

    public CardHolder(ShareSignalStrengthResultBinding shareSignalStrengthResultBinding) {
        super((CardView) shareSignalStrengthResultBinding.root);
        this.binding = shareSignalStrengthResultBinding;
    }
}
