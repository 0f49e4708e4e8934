/*
 * A click listener whose behavior is picked by an integer type, with a target whose class must
 * match that type. Type 0 casts the target to WifiListFragment and opens a bottom-sheet dialog
 * with details of the tapped scan row. Type 1 casts it to HostScanFragment and plays a click
 * animation on the tapped view. That animation carries a mode-0 ScanAnimationListener, which holds
 * this dispatcher and reads target from it when the animation ends. Any other type does nothing.
 */
package app.firewall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import model.WifiNetwork;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. A value other than 0 or 1 makes every click a no-op.
     */
    public final int type;
    /**
     * Its runtime class must fit the cast in the branch chosen by type, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Shows a details dialog for the tapped scan row. The row position comes from
            // fragment.resultList.getChildAdapterPosition(v), so v must be an item view of the list backed by
            // fragment.scanResults.
            case 0: {
                WifiListFragment fragment = (WifiListFragment) target;
                BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
                // The content view must be set before the findViewById calls below. Each lookup
                // may return null when the layout lacks that id, which is why every field is
                // null-checked before use.
                dialog.setContentView(2131492917);
                TextView ssidView = (TextView) dialog.findViewById(R.id.wifi_ssid);
                TextView bssidView = (TextView) dialog.findViewById(R.id.wifi_bssid);
                TextView frequencyView = (TextView) dialog.findViewById(R.id.wifi_freq);
                TextView securityView = (TextView) dialog.findViewById(R.id.wifi_security);
                TextView channelView = (TextView) dialog.findViewById(R.id.wifi_channel);
                if (ssidView != null) {
                    // The position is recomputed from v for each field. An empty string shows "Not
                    // found" instead of a blank line, and the same rule applies to each field
                    // below.
                    if (((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).ssid.isEmpty()) {
                        ssidView.setText("Not found");
                    } else {
                        ssidView.setText(((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).ssid);
                    }
                }
                if (bssidView != null) {
                    if (((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).bssid.isEmpty()) {
                        bssidView.setText("Not found");
                    } else {
                        bssidView.setText(((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).bssid);
                    }
                }
                if (frequencyView != null) {
                    if (((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).frequency.isEmpty()) {
                        frequencyView.setText("Not found");
                    } else {
                        frequencyView.setText(((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).frequency);
                    }
                }
                if (securityView != null) {
                    if (((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).security.isEmpty()) {
                        securityView.setText("Not found");
                    } else {
                        securityView.setText(((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).security);
                    }
                }
                if (channelView != null) {
                    if (((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).channel.isEmpty()) {
                        channelView.setText("Not found");
                    } else {
                        channelView.setText(((WifiNetwork) fragment.scanResults.get(fragment.resultList.getChildAdapterPosition(v))).channel);
                    }
                }
                if (dialog.getWindow() != null) {
                    // getWindow can return null, so the transparent background is applied only
                    // when a window exists.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            }
            case 1: {
                HostScanFragment fragment = (HostScanFragment) target;
                Animation loadAnimation = AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.anim_scan_click);
                // The listener gets this dispatcher, not the fragment, and reaches the fragment
                // through target when the animation ends.
                loadAnimation.setAnimationListener(new ScanAnimationListener(0, this));
                // The scan checks and the scan itself run in the listener's onAnimationEnd, so
                // nothing happens until the click animation finishes.
                v.startAnimation(loadAnimation);
                break;
            }
        }
    }
}
