/*
 * Holds one list row's views for ResultAdapter. The fields stay null until onCreateViewHolder
 * assigns them right after construction, and onBindViewHolder reads them.
 */
package app.firewall;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.CircleProgressBar;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public TextView securityView;
    public CircleProgressBar progressBar;
    public TextView channelView;
    public TextView frequencyView;
    public TextView titleView;
    public TextView percentView;
    public TextView dbmView;

    public ResultViewHolder(View v) {
        super(v);
    }
}
