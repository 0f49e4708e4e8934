package app.ui;

import app.adapter.HistoryAdapter;
import app.adapter.HistoryHolder;

import app.model.SpeedRecord;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.HistoryActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PrivacyActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.ShareSignalStrengthResultActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.SpeedResultActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.WifiBlockerAppInfoActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer.WifiAnalyzerActivity;

/**
 * Click handler whose type picks the action; target must be the class that type expects, or the
 * cast throws. Other types do nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((WifiAnalyzerActivity) this.target).finish();
                return;
            case 4: {
                HistoryHolder historyHolder = (HistoryHolder) this.target;
                // Adapter position of the holder, or -1 when it is not bound.
                // Also -1 when the holder is bound to a different adapter than the
                // RecyclerView's current one, so a stale click opens nothing.
                int position = historyHolder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    HistoryAdapter historyAdapter = historyHolder.adapter;
                    // The holder's position indexes getCurrentList() directly, so the list must match the
                    // adapter's order.
                    SpeedRecord record = (SpeedRecord) historyAdapter.getCurrentList().get(position);
                    Activity activity = (HistoryActivity) historyAdapter.host;
                    activity.startActivity(new Intent(activity, SpeedResultActivity.class).putExtra("positon", record.position).putExtra("type", 1));
                }
                return;
            }
            case 5: {
                ((PrivacyActivity) this.target).finish();
                return;
            }
            case 6: {
                ShareSignalStrengthResultActivity shareSignalStrengthResultActivity = (ShareSignalStrengthResultActivity) this.target;
                shareSignalStrengthResultActivity.finish();
                return;
            }
            case 7: {
                ((SpeedResultActivity) this.target).finish();
                return;
            }
            case 8: {
                ((WifiBlockerAppInfoActivity) this.target).handleBack();
                return;
            }
        }
    }
}
