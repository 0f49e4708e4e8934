/*
 * An animation listener with two modes. In mode 0 the owner is a ClickDispatcher: when the click
 * animation ends, the listener starts a host scan for that dispatcher's HostScanFragment, but only
 * if no scan is running and Wi-Fi is both enabled and connected. In any other mode the owner is a
 * DotProgressBar, and each animation repeat moves the highlight to the next dot, wrapping at
 * dotCount. Start events do nothing in either mode.
 */
package app.firewall;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.animation_wisdom.DotProgressBar;

import task.HostScanTask;

import java.net.UnknownHostException;

public final class ScanAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final Object owner;

    public ScanAnimationListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    private void ignoreStart(Animation animation) {
    }

    private void ignoreEnd(Animation animation) {
    }

    private void ignoreRepeat(Animation animation) {
    }

    private void ignoreAny(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0: {
                // This requires owner to be a ClickDispatcher whose target is a HostScanFragment,
                // which is what a type-1 ClickDispatcher supplies.
                HostScanFragment fragment = (HostScanFragment) ((ClickDispatcher) owner).target;
                // The host list is made visible before any check, so it shows even when the scan
                // is refused.
                fragment.hostList.setVisibility(View.VISIBLE);
                // The scan is refused while scanFinished is false, which HostScanTask setup below sets
                // while a scan runs.
                if (!fragment.scanFinished) {
                    Toast.makeText(fragment.hostActivity, 2131886509, Toast.LENGTH_SHORT).show();
                } else if (!((WifiManager) fragment.wanInfoHelper.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
                    // Without Wi-Fi, scanFinished is set to true so a later tap may retry.
                    fragment.scanFinished = true;
                    Toast.makeText(fragment.hostActivity, fragment.getString(2131886305), Toast.LENGTH_SHORT).show();
                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager) fragment.wanInfoHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A missing ConnectivityManager is treated the same as having no Wi-Fi network
                    // info.
                    NetworkInfo wifiNetworkInfo = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
                    if (wifiNetworkInfo == null || !wifiNetworkInfo.isConnectedOrConnecting()) {
                        fragment.scanFinished = true;
                        Toast.makeText(fragment.hostActivity, fragment.getString(2131886305), Toast.LENGTH_SHORT).show();
                    } else {
                        // The scan is marked as running before it starts. The catch below resets
                        // the flag if the task cannot be started.
                        fragment.scanFinished = false;
                        fragment.hostList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(fragment.hostActivity, R.anim.layout_anim_hosts));
                        // Old hosts are cleared and the adapter is notified, so earlier results
                        // disappear before new ones arrive.
                        fragment.hosts.clear();
                        ((TextView) fragment.binding.resultTitle).setVisibility(View.GONE);
                        ((TextView) fragment.binding.resultTitle).setText(fragment.scanLabel);
                        fragment.hostAdapter.notifyDataSetChanged();
                        fragment.progressDialog = new ProgressDialog(fragment.hostActivity);
                        fragment.progressDialog.setCancelable(false);
                        fragment.progressDialog.setTitle(fragment.getResources().getString(2131886294));
                        // Number of usable host addresses in the subnet
                        fragment.progressDialog.setMessage(fragment.getString(2131886576) + " " + ((int) (Math.pow(2.0d, 32.0d - ((double) fragment.wanInfoHelper.getPrefixLength())) - 2.0d)));
                        fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        fragment.progressDialog.setProgress(0);
                        // The progress maximum equals the host count shown in the message. With
                        // prefix length 24 it is 2^8 - 2 = 254; prefix 31 gives 0 and prefix 32
                        // gives -1.
                        fragment.progressDialog.setMax((int) (Math.pow(2.0d, 32.0d - ((double) fragment.wanInfoHelper.getPrefixLength())) - 2.0d));
                        fragment.progressDialog.show();
                        try {
                            // Passes the address, the prefix length and maxHosts to HostScanTask,
                            // in that order.
                            new HostScanTask(fragment, 0).execute(new Integer[]{
                                    (Integer) fragment.wanInfoHelper.getWifiIp(Integer.class),
                                    fragment.wanInfoHelper.getPrefixLength(),
                                    fragment.maxHosts});
                        } catch (UnknownHostException e) {
                            // If the Wi-Fi address cannot be resolved, the progress dialog is
                            // dismissed and scanFinished is set back to true, so a later tap can
                            // retry.
                            fragment.progressDialog.dismiss();
                            fragment.scanFinished = true;
                            Toast.makeText(fragment.hostActivity, "Internet Problem!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (mode) {
            case 0:
                break;
            default:
                // In non-zero modes the owner must be a DotProgressBar.
                DotProgressBar dotProgressBar = (DotProgressBar) owner;
                int imageIndex = dotProgressBar.currentDot + 1;
                dotProgressBar.currentDot = imageIndex;
                // The dot index wraps around. With dotCount 3, currentDot goes 0, 1, 2 and then
                // back to 0.
                if (imageIndex == dotProgressBar.dotCount)
                    dotProgressBar.currentDot = 0;
                dotProgressBar.currentDotAnimation.start();
                // previousDotAnimation is skipped only on the first repeat. After that,
                // firstRepeat stays false, so every later repeat runs both animations.
                if (!dotProgressBar.firstRepeat)
                    dotProgressBar.previousDotAnimation.start();
                dotProgressBar.firstRepeat = false;
                // The view is invalidated so it redraws with the new currentDot.
                dotProgressBar.invalidate();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
