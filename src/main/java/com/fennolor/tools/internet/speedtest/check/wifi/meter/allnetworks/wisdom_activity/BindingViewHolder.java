package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import androidx.recyclerview.widget.RecyclerView;

import databinding.UsageRowBinding;

import androidx.cardview.widget.CardView;

/**
 * Wraps one data-usage row binding so the adapter can reach its views; the binding root is expected
 * to be a CardView, otherwise the cast fails.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final UsageRowBinding binding;

    public BindingViewHolder(UsageRowBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
