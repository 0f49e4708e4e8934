package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardHolder;
import app.adapter.ReadingCardBinding;
import kotlin.Pair;

/**
 * The signal screen's reading list: one numbered card per (verdict, dBm) pair in activity.items.
 */
public final class SignalReadingAdapter extends RecyclerView.Adapter<CardHolder> {
    public final SignalStrengthActivity activity;

    public SignalReadingAdapter(SignalStrengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return activity.items.size();
    }

    @Override
    public final CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(ReadingCardBinding.inflate(activity.getLayoutInflater(), parent));
    }

    @Override
    public final void onBindViewHolder(CardHolder holder, int position) {
        Pair reading = (Pair) activity.items.get(position);
        ((TextView) holder.binding.nameText).setText(activity.getString(2131886550) + " " + (position + 1));
        ((TextView) holder.binding.dbmText).setText(String.valueOf(reading.getSecond()));
        ((TextView) holder.binding.verdictText).setText(String.valueOf(reading.getFirst()));
    }
}
