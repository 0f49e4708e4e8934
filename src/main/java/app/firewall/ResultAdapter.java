/*
 * A RecyclerView adapter that shows one row per WifiNetwork in the list given to its constructor.
 * onCreateViewHolder inflates a row, stores its views in a ResultViewHolder and sets this adapter
 * as the row's click listener. onBindViewHolder fills those views from the entry at the bound
 * position. Clicks are forwarded to clickHandler, which WifiListFragment.refreshAdapter sets to a
 * type-0 ClickDispatcher.
 */
package app.firewall;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.CircleProgressBar;

import model.WifiNetwork;
import text.StringFormatUtil;

import java.util.ArrayList;

public final class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> implements View.OnClickListener {
    /**
     * The list reference passed in is kept, not copied. WifiListFragment passes its scanResults,
     * so any change to that list shows up here.
     */
    public final ArrayList results;
    public final WifiListFragment fragment;
    /**
     * While this is null, row taps are ignored. It is assigned after construction.
     */
    public ClickDispatcher clickHandler;

    public ResultAdapter(WifiListFragment fragment, ArrayList results) {
        super();
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public final int getItemCount() {
        return results.size();
    }

    @Override
    public final void onBindViewHolder(ResultViewHolder resultViewHolder, int position) {
        resultViewHolder.titleView.setText(((WifiNetwork) results.get(position)).title);
        resultViewHolder.frequencyView.setText(StringFormatUtil.appendToString(new StringBuilder().append(fragment.getResources().getString(2131886257)).append(" "), ((WifiNetwork) results.get(position)).frequency, " MHz"));
        resultViewHolder.channelView.setText(fragment.getResources().getString(2131886149) + " " + ((WifiNetwork) results.get(position)).channel);
        resultViewHolder.securityView.setText(fragment.getResources().getString(2131886541) + " " + ((WifiNetwork) results.get(position)).security);
        // percent lies in 0..100 as computed in WifiListFragment.scanNetworks, and the same value
        // drives both the text and the progress ring below.
        resultViewHolder.percentView.setText(StringFormatUtil.formatWithSuffix(((WifiNetwork) results.get(position)).percent, "%", new StringBuilder()));
        resultViewHolder.dbmView.setText(StringFormatUtil.formatWithSuffix(((WifiNetwork) results.get(position)).level, " dBm", new StringBuilder()));
        // setProgress takes a float, so the int percent is widened. For example, 60 becomes 60.0.
        resultViewHolder.progressBar.setProgress((float) ((WifiNetwork) results.get(position)).percent);
    }

    @Override
    public final ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Attaching here as
        // well would make it throw.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493026, viewGroup, false);
        ResultViewHolder resultViewHolder = new ResultViewHolder(inflate);
        ImageView iconView = (ImageView) inflate.findViewById(2131296743);
        resultViewHolder.titleView = (TextView) inflate.findViewById(R.id.wifi_name);
        resultViewHolder.frequencyView = (TextView) inflate.findViewById(R.id.wifi_frequency);
        resultViewHolder.channelView = (TextView) inflate.findViewById(R.id.channel_text);
        resultViewHolder.securityView = (TextView) inflate.findViewById(R.id.security_text);
        resultViewHolder.percentView = (TextView) inflate.findViewById(R.id.wifi_percentage);
        resultViewHolder.dbmView = (TextView) inflate.findViewById(R.id.wifi_dbm);
        resultViewHolder.progressBar = (CircleProgressBar) inflate.findViewById(R.id.wifi_progress);
        // Every row shares this adapter as its listener, and onClick identifies the row only
        // through the view passed to it.
        inflate.setOnClickListener(this);
        return resultViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The handler is read into a local once, so the null check and the call use the same
        // value.
        ClickDispatcher clickDispatcher = this.clickHandler;
        if (clickDispatcher != null) {
            clickDispatcher.onClick(view);
        }
    }
}
