/*
 * Drives a RecyclerView in one of two modes fixed by the constructor: numbered value pairs on
 * reading cards, or per-app data usage rows with an icon and a circular progress bar. Both modes
 * read rows by position from the items list. The viewType field picks the holder class in
 * onCreateViewHolder and the matching cast in onBindViewHolder. Usage mode starts with an empty
 * list. Because items is not final it can be replaced, but rows change only after the adapter is
 * notified.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.UsageRowBinding;

import app.model.AppUsageItem;

import kotlin.jvm.internal.Intrinsics;


import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.constant_app.CircleProgressBar;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BindingViewHolder;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.DeviceAppDataUsageActivity;
import kotlin.Pair;

import java.util.ArrayList;

public final class NetworkInfoAdapter extends RecyclerView.Adapter {
    // 0 shows numbered value pairs, 1 shows per-app data usage
    public final int viewType;
    /**
     * In mode 1 this is always a DeviceAppDataUsageActivity, because only that constructor sets
     * viewType to 1. onCreateViewHolder relies on this when it casts.
     */
    public final BaseActivity host;
    public ArrayList items;

    /**
     * Pair mode. A null list is rejected with a NullPointerException naming "list".
     */
    public NetworkInfoAdapter(BaseActivity baseActivity, ArrayList items) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(items, "list");
        this.host = baseActivity;
        this.items = items;
    }

    /**
     * Usage mode, starting with an empty list.
     */
    public NetworkInfoAdapter(DeviceAppDataUsageActivity deviceAppDataUsageActivity) {
        this.viewType = 1;
        this.host = deviceAppDataUsageActivity;
        this.items = new ArrayList();
    }

    /**
     * Both modes count the same items list.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // Row labels count from 1, so position 0 shows the label string followed by " 1".
                ReadingCardBinding cardBinding = ((CardHolder) holder).binding;
                ((TextView) cardBinding.nameText).setText(this.host.getString(2131886550) + " " + (position + 1));
                Object pairItem = this.items.get(position);
                // A null element throws NullPointerException before the cast.
                Intrinsics.checkNotNullExpressionValue(pairItem, "get(...)");
                // The cast fails if this list holds anything other than Pair.
                Pair valuePair = (Pair) pairItem;
                ((TextView) cardBinding.verdictText).setText(String.valueOf(valuePair.getFirst()));
                ((TextView) cardBinding.dbmText).setText(String.valueOf(valuePair.getSecond()));
                return;
            default:
                // The cast relies on onCreateViewHolder having built a BindingViewHolder in this mode.
                BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                Object usageItem = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(usageItem, "get(...)");
                AppUsageItem appUsageItem = (AppUsageItem) usageItem;
                UsageRowBinding rowBinding = bindingViewHolder.binding;
                ((TextView) rowBinding.titleText).setText(appUsageItem.label);
                ((TextView) rowBinding.subtitleText).setText(appUsageItem.text);
                ((ImageView) rowBinding.iconView).setImageDrawable(appUsageItem.icon);
                // A percent of 0 or below sets the progress to 1.0 instead. The label reads the
                // bar's progress back, so such rows show the same figure as a progress of 1.0
                // rather than 0.
                int percent = appUsageItem.percent;
                CircleProgressBar circleProgressBar = (CircleProgressBar) rowBinding.progressBar;
                if (percent > 0) {
                    circleProgressBar.setProgress(percent);
                } else {
                    circleProgressBar.setProgress(1.0f);
                }
                ((TextView) rowBinding.percentText).setText(circleProgressBar.getProgress() + "%");
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new CardHolder(ReadingCardBinding.inflate(this.host.getLayoutInflater(), viewGroup));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The cast holds because host is a DeviceAppDataUsageActivity whenever viewType is
                // 1.
                View inflate = ((DeviceAppDataUsageActivity) this.host).getLayoutInflater().inflate(2131492927, viewGroup, false);
                // The root cast runs before any lookup, so a layout whose root is not a CardView
                // fails here with ClassCastException.
                CardView cardView = (CardView) inflate;
                // missingId tracks the view being looked up, so the exception names the first one
                // the layout lacks.
                int missingId = R.id.imgapp;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.imgapp);
                if (imageView != null) {
                    missingId = R.id.progressbardata;
                    CircleProgressBar circleProgressBar = (CircleProgressBar) inflate.findViewById(R.id.progressbardata);
                    if (circleProgressBar != null) {
                        missingId = R.id.txttitlename;
                        TextView textView = (TextView) inflate.findViewById(R.id.txttitlename);
                        if (textView != null) {
                            missingId = R.id.txtsml;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.txtsml);
                            if (textView2 != null) {
                                missingId = R.id.txtsubtitle;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.txtsubtitle);
                                if (textView3 != null) {
                                    return new BindingViewHolder(new UsageRowBinding(cardView, imageView, circleProgressBar, textView, textView2, textView3));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
