/*
 * Caches a speed-record row's four text views for HistoryAdapter to fill, and attaches a click
 * listener to the row container.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

public final class HistoryHolder extends RecyclerView.ViewHolder {
    public final HistoryAdapter adapter;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView typeView;
    public final TextView dateView;

    public HistoryHolder(HistoryAdapter historyAdapter, View view) {
        super(view);
        this.adapter = historyAdapter;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.history_list_item);
        this.nameView = (TextView) view.findViewById(R.id.txt_row_name);
        this.addressView = (TextView) view.findViewById(R.id.txt_row_address);
        this.typeView = (TextView) view.findViewById(R.id.txt_row_type);
        this.dateView = (TextView) view.findViewById(R.id.txt_row_date);
        // The layout must contain history_list_item, or this call throws NullPointerException. The
        // listener receives the value 4 and this holder.
        linearLayout.setOnClickListener(new ClickListener(4, this));
    }
}
