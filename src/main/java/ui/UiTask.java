package ui;

import android.view.View;
import android.widget.TextView;

import app.firewall.HostScanFragment;

/** UI work posted to the main thread; kind 15 ends a device scan. */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every kind takes the default branch, so target must be a HostScanFragment or the cast
        // throws.
        switch (kind) {
            default: {
                // Closes the progress dialog, shows the hosts found and their count.
                HostScanFragment fragment = (HostScanFragment) target;
                // The dialog may never have been created or may already be closed; only one that
                // shows is dismissed.
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.hostAdapter.notifyDataSetChanged();
                TextView title = (TextView) fragment.binding.resultTitle;
                // With 4 hosts, both the title and the button read the scan label followed by "
                // (4)".
                title.setText(fragment.scanLabel + " (" + fragment.hosts.size() + ")");
                title.setVisibility(View.VISIBLE);
                fragment.scanButton.setText(fragment.scanLabel + " (" + fragment.hosts.size() + ")");
            }
        }
    }
}
