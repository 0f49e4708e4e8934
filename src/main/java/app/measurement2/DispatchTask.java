/*
 * Carries a target, a value and a tag, and run casts target and value to the types its tag
 * expects. A wrong pairing fails with a ClassCastException only when run executes. Every tag other
 * than 20, 21 and 22 takes the device-scan error path.
 */
package app.measurement2;

import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.TextView;
import android.widget.Toast;

import app.firewall.HostScanFragment;
import app.firewall.WifiInfoFragment;

import java.net.InetAddress;

/**
 * A value handed to the main thread for a screen. Tags 20, 21 and 22 fill WifiInfoFragment's name
 * and IP from a WifiInfo, a TelephonyManager or an InetAddress; 24 shows a device-scan error.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int tag;

    public DispatchTask(Object target, Object value, int tag, boolean unused) {
        this.target = target;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 20: {
                // getIpAddress returns IPv4 as an int in little-endian byte order, which
                // Formatter.formatIpAddress turns into dotted form. For example, 0x0100A8C0 gives
                // 192.168.0.1.
                WifiInfo info = (WifiInfo) value;
                WifiInfoFragment fragment = (WifiInfoFragment) target;
                // Android wraps the SSID of a UTF-8 network in double quotes, so the quotes are
                // stripped. An empty name leaves the text already shown.
                String name = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
                if (!TextUtils.isEmpty(name)) {
                    ((TextView) fragment.binding.networkNameText).setText(name);
                }
                ((TextView) fragment.binding.ipAddressText).setText(Formatter.formatIpAddress(info.getIpAddress()));
                return;
            }
            case 21: {
                String operator = ((TelephonyManager) value).getNetworkOperatorName();
                // An empty operator name keeps the name already shown.
                if (!TextUtils.isEmpty(operator)) {
                    ((TextView) ((WifiInfoFragment) target).binding.networkNameText).setText(operator);
                }
                return;
            }
            case 22:
                ((TextView) ((WifiInfoFragment) target).binding.ipAddressText).setText(((InetAddress) value).getHostAddress());
                return;
            default: {
                HostScanFragment fragment = (HostScanFragment) target;
                // The progress dialog may be absent or already closed. The exception's toString
                // text is then shown as a short toast.
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                Toast.makeText(fragment.hostActivity, ((Exception) value).toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
