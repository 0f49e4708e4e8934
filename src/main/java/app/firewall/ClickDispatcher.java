package app.firewall;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import action.ActionCallback;
import compat.MessageDialog;
import menu.ActionItem;
import model.WifiNetwork;
import sheet.TouchDialog;
import toolbar.MenuHolder;

/**
 * Routes a click to one of several behaviours chosen by type, with target cast to the class that
 * type expects. A mismatched pair fails with a ClassCastException only when the click happens.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Shows a details dialog for the tapped scan row. The row position comes from
            // RecyclerView.H(v), so v must be an item view of the list backed by
            // fragment.scanResults.
            case 0: {
                WifiListFragment fragment = (WifiListFragment) target;
                TouchDialog dialog = new TouchDialog(fragment.activity, 0);
                TypedArray typedArray = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969061});
                // The theme attribute is read before setContentView so the flag is set when the
                // content is built. The TypedArray is recycled right after its one read.
                dialog.themeFlag = typedArray.getBoolean(0, false);
                typedArray.recycle();
                dialog.setContentView(2131492917);
                TextView textView = (TextView) dialog.findViewById(R.id.wifi_ssid);
                TextView textView2 = (TextView) dialog.findViewById(R.id.wifi_bssid);
                TextView textView3 = (TextView) dialog.findViewById(R.id.wifi_freq);
                TextView textView4 = (TextView) dialog.findViewById(R.id.wifi_security);
                TextView textView5 = (TextView) dialog.findViewById(R.id.wifi_channel);
                // Each detail view is optional in the layout and is skipped when absent. An empty
                // field shows "Not found" instead of a blank line.
                if (textView != null) {
                    if (((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).ssid.isEmpty()) {
                        textView.setText("Not found");
                    } else {
                        textView.setText(((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).ssid);
                    }
                }
                if (textView2 != null) {
                    if (((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).bssid.isEmpty()) {
                        textView2.setText("Not found");
                    } else {
                        textView2.setText(((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).bssid);
                    }
                }
                if (textView3 != null) {
                    if (((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).frequency.isEmpty()) {
                        textView3.setText("Not found");
                    } else {
                        textView3.setText(((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).frequency);
                    }
                }
                if (textView4 != null) {
                    if (((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).security.isEmpty()) {
                        textView4.setText("Not found");
                    } else {
                        textView4.setText(((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).security);
                    }
                }
                if (textView5 != null) {
                    if (((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).channel.isEmpty()) {
                        textView5.setText("Not found");
                    } else {
                        textView5.setText(((WifiNetwork) fragment.scanResults.get(RecyclerView.H(v))).channel);
                    }
                }
                if (dialog.getWindow() != null) {
                    // A transparent window background lets the layout's own shape show without the
                    // default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            }
            // Plays the button animation first. The host scan itself starts in
            // ScanAnimationListener mode 0 when the animation ends, and that listener reaches the
            // fragment through this dispatcher's target.
            case 1: {
                HostScanFragment fragment = (HostScanFragment) target;
                Animation loadAnimation = AnimationUtils.loadAnimation(fragment.hostActivity, 2130772014);
                loadAnimation.setAnimationListener(new ScanAnimationListener(0, this));
                v.startAnimation(loadAnimation);
                break;
            }
            case 2: {
                com.google.android.material.datepicker.k_2 fragment = (com.google.android.material.datepicker.k_2) target;
                // Toggles W0 between 1 and 2 and announces the change for accessibility. Any other
                // value is left alone.
                int i = fragment.W0;
                if (i == 2) {
                    fragment.Y(1);
                    fragment.Z0.announceForAccessibility(fragment.s(2131886428));
                } else if (i == 1) {
                    fragment.Y(2);
                    fragment.Y0.announceForAccessibility(fragment.s(2131886429));
                }
                break;
            }
            case 3: {
                MessageDialog dialog = (MessageDialog) target;
                Message message;
                // At most one stored Message is sent. Message.obtain copies it, so the template
                // can be sent again on a later click. A click with no matching message still falls
                // through to the dismiss below.
                if (v == dialog.OKbutton && dialog.OKmessage != null) {
                    message = Message.obtain(dialog.OKmessage);
                } else if (v == dialog.NObutton && dialog.NOmessage != null) {
                    message = Message.obtain(dialog.NOmessage);
                } else if (v == dialog.MButton && dialog.Mmessage != null) {
                    message = Message.obtain(dialog.Mmessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Always queued, whichever button was pressed, so every handled click also posts
                // message 1 with the dialog interface.
                dialog.mHandler.obtainMessage(1, dialog.mDialogInterface).sendToTarget();
                break;
            }
            case 4:
                ((ActionCallback) target).invoke();
                break;
            case 5: {
                Toolbar toolbar = (Toolbar) target;
                MenuHolder MenuHolder = toolbar.L0;
                // A missing holder or item is a no-op, so collapsing is safe when nothing is
                // expanded.
                ActionItem actionItem = MenuHolder == null ? null : MenuHolder.item;
                if (actionItem != null) {
                    actionItem.collapseActionView();
                }
                break;
            }
            // Any type other than 0 to 5 treats target as a TouchDialog. The dialog is cancelled
            // only if touch is enabled, the dialog is showing and windowCloseOnTouchOutside allows
            // it.
            default: {
                TouchDialog dialog = (TouchDialog) target;
                if (dialog.touchEnabled && dialog.isShowing()) {
                    // The theme attribute is read once and cached. It defaults to true when the
                    // theme omits it.
                    if (!dialog.touchAttrRead) {
                        TypedArray typedArray = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.cancelOnTouch = typedArray.getBoolean(0, true);
                        typedArray.recycle();
                        dialog.touchAttrRead = true;
                    }
                    if (dialog.cancelOnTouch) {
                        dialog.cancel();
                    }
                }
                break;
            }
        }
    }
}
