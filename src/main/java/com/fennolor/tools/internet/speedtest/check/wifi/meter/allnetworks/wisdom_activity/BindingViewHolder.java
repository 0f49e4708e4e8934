package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import holders.ViewHolderBase;

import databinding.HistoryActivityBinding;

import androidx.cardview.widget.CardView;

/**
 * Wraps one history row binding so the adapter can reach its views; the binding root is expected
 * to be a CardView, otherwise the cast fails.
 */
public final class BindingViewHolder extends ViewHolderBase {

    public final HistoryActivityBinding binding;

    public BindingViewHolder(HistoryActivityBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
