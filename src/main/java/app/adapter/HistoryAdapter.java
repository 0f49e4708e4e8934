/*
 * Feeds a RecyclerView one of two row kinds, chosen once by the constructor: saved speed records
 * or scanned wifi networks. The viewType field, not RecyclerView's per-position type argument,
 * drives both onCreateViewHolder and onBindViewHolder, so every row in one adapter has the same
 * layout and holder class. Speed-record mode diffs with the id-based ItemDiffCallback, and network
 * mode diffs with WifiItemDiffCallback. Rows come from the list last submitted through
 * ListAdapter. The host activity supplies the inflater for network rows and the context for rating
 * string lookups.
 */
package app.adapter;

import app.scan.ItemKey;
import app.scan.ScanSignal;

import app.model.SpeedRecord;

import app.consent.WifiNetworkBinding;

import app.diff.WifiItemDiffCallback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.HistoryActivity;

public final class HistoryAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Treats speed records as the same item by id, and as having the same contents when id, name,
     * address, type and date all match. Only the HistoryActivity constructor uses it.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    // 0 shows saved speed records, 1 shows scanned wifi networks
    public final int viewType;
    /**
     * Used as the layout inflater for network rows and as the Context for the rating string
     * lookups.
     */
    public final AppCompatActivity host;

    /**
     * Network mode. Java picks the HistoryActivity constructor below whenever the argument is a
     * HistoryActivity, because that overload is more specific, so this one runs for any other
     * activity.
     */
    public HistoryAdapter(AppCompatActivity activity) {
        super(WifiItemDiffCallback.INSTANCE);
        this.viewType = 1;
        this.host = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type argument is ignored here. An item of the wrong class for the current mode fails
        // with ClassCastException at the casts below.
        switch (this.viewType) {
            case 0:
                SpeedRecord speedRecord = (SpeedRecord) getCurrentList().get(position);
                HistoryHolder historyHolder = (HistoryHolder) holder;
                String name = speedRecord.name;
                // Only null or the empty string falls back to "Not Found". Any other value,
                // including whitespace, is shown as is.
                if (name == null || name.equals("")) {
                    historyHolder.nameView.setText("Not Found");
                } else {
                    historyHolder.nameView.setText(speedRecord.name);
                }
                historyHolder.addressView.setText(speedRecord.address);
                historyHolder.typeView.setText(speedRecord.type);
                historyHolder.dateView.setText(speedRecord.date);
                return;
            default:
                WifiItemHolder wifiHolder = (WifiItemHolder) holder;
                ItemKey model = (ItemKey) getItem(position);
                // The lines below join the security values with single spaces inside brackets, so
                // values A and B give "[A B]". Frequency reads as "Frequency: <value>MHz", for
                // example "Frequency: 2412MHz".
                WifiNetworkBinding binding = wifiHolder.binding;
                ((TextView) binding.ssidText).setText(model.network.ssid);
                ((TextView) binding.securityText).setText("[" + String.join(" ", model.security.values()) + "]");
                ScanSignal scanSignal = model.signal;
                ((TextView) binding.frequencyText).setText("Frequency: " + scanSignal.frequency + "MHz");
                ((TextView) binding.channelText).setText("Channel: " + scanSignal.channel());
                int rssi = scanSignal.rssi;
                ((TextView) binding.rssiText).setText(String.valueOf(rssi));
                Context context = this.host;
                // The bands below leave no int unmatched, so this stays empty only if a string
                // lookup throws. That exception is swallowed, and the row then shows an empty
                // rating.
                String rating = "";
                // signal rating bands by RSSI in dBm
                try {
                    // The bands run from strongest to weakest: above -30, then -30 down to -67,
                    // then below -67 to -70, then below -70 to -90, then below -90. For example,
                    // -30 and -67 both take the second string, -68 takes the third and -90 the
                    // fourth.
                    if (rssi > -30) {
                        String label = context.getString(2131886575);
                        rating = label;
                    } else if (rssi >= -67 && rssi <= -30) {
                        String label = context.getString(2131886455);
                        rating = label;
                    } else if (rssi >= -70 && rssi < -67) {
                        String label = context.getString(2131886614);
                        rating = label;
                    } else if (rssi >= -90 && rssi < -70) {
                        String label = context.getString(2131886601);
                        rating = label;
                    } else if (rssi < -90) {
                        String label = context.getString(2131886453);
                        rating = label;
                    }
                } catch (Exception ignored) {
                }
                ((TextView) binding.ratingText).setText(rating);
                // Checks the SSID as displayed, after setText, and an empty one hides the main
                // layout. The VISIBLE branch is needed because holders are recycled; without it, a
                // holder hidden for an empty-SSID network would stay hidden when rebound to a
                // named one.
                if (((TextView) binding.ssidText).getText().toString().length() == 0) {
                    ((ConstraintLayout) binding.mainLayout).setVisibility(View.GONE);
                    return;
                } else {
                    ((ConstraintLayout) binding.mainLayout).setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Each lookup sets missingId first, so the thrown NullPointerException names the first
        // required view that the layout lacks. Some views are only checked for presence and are
        // not passed into the binding.
        switch (this.viewType) {
            case 0:
                // Passing attachToRoot false leaves attaching the row to RecyclerView, which
                // requires rows to be inflated detached.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493072, viewGroup, false);
                return new HistoryHolder(this, inflate);
            default:
                View view = this.host.getLayoutInflater().inflate(2131493025, viewGroup, false);
                int missingId = R.id.channel_img;
                if (((ImageView) view.findViewById(R.id.channel_img)) != null) {
                    missingId = R.id.channel_txt;
                    if (((LinearLayout) view.findViewById(R.id.channel_txt)) != null) {
                        missingId = R.id.channel_wifi_ad;
                        if (((LinearLayout) view.findViewById(R.id.channel_wifi_ad)) != null) {
                            // The layout's root must be a CardView, or this cast throws
                            // ClassCastException.
                            CardView cardView = (CardView) view;
                            missingId = R.id.cl_main;
                            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_main);
                            if (constraintLayout != null) {
                                missingId = R.id.frequenct_title;
                                TextView textView = (TextView) view.findViewById(R.id.frequenct_title);
                                if (textView != null) {
                                    missingId = R.id.ssid_txt;
                                    TextView textView2 = (TextView) view.findViewById(R.id.ssid_txt);
                                    if (textView2 != null) {
                                        missingId = R.id.tv_frequency;
                                        TextView textView3 = (TextView) view.findViewById(R.id.tv_frequency);
                                        if (textView3 != null) {
                                            missingId = R.id.tv_rating;
                                            TextView textView4 = (TextView) view.findViewById(R.id.tv_rating);
                                            if (textView4 != null) {
                                                missingId = R.id.tv_rssi;
                                                TextView textView5 = (TextView) view.findViewById(R.id.tv_rssi);
                                                if (textView5 != null) {
                                                    missingId = R.id.tv_rssi_txt;
                                                    if (((TextView) view.findViewById(R.id.tv_rssi_txt)) != null) {
                                                        missingId = R.id.tv_status;
                                                        TextView textView6 = (TextView) view.findViewById(R.id.tv_status);
                                                        if (textView6 != null) {
                                                            return new WifiItemHolder(new WifiNetworkBinding(cardView, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Speed-record mode, diffed with DIFF_CALLBACK.
     */
    public HistoryAdapter(HistoryActivity historyActivity) {
        super(DIFF_CALLBACK);
        this.viewType = 0;
        this.host = historyActivity;
    }
}
