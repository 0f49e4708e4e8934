/*
 * Wraps a reading card binding as a RecyclerView holder for NetworkInfoAdapter's pair mode; the
 * binding's root must be a CardView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final ReadingCardBinding binding;

    public CardHolder(ReadingCardBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
