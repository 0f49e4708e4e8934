/*
 * Looks up the three text views of a reading card once, from an inflated CardView, and keeps them
 * in untyped fields. inflate builds the card for a parent without attaching it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

/**
 * One reading card (layout item_signal_reading): the numbered label, the dBm value and the verdict.
 */
public final class ReadingCardBinding {
    public final Object root;
    public final Object nameText;
    public final Object dbmText;
    public final Object verdictText;

    /**
     * findViewById gives null for an id missing from the layout, and that null is stored as is.
     */
    public ReadingCardBinding(CardView root) {
        this.root = root;
        this.nameText = root.findViewById(R.id.reading_name);
        this.dbmText = root.findViewById(R.id.reading_dbm);
        this.verdictText = root.findViewById(R.id.reading_verdict);
    }

    /**
     * Passing false leaves attaching to the caller; parent only supplies the layout parameters.
     */
    public static ReadingCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ReadingCardBinding((CardView) inflater.inflate(R.layout.item_signal_reading, parent, false));
    }
}
