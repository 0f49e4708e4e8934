/*
 * Shows the tapped row's item as a short toast on the host activity of the scan fragment held in
 * target.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.firewall.HostScanFragment;

/** List row taps; mode 1 is a host of the device scan, which shows its address. */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object target;

    public ItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every mode, not only 1, takes the default branch, so target must always be a
        // HostScanFragment or the cast throws ClassCastException.
        switch (mode) {
            default: {
                HostScanFragment fragment = (HostScanFragment) target;
                // String.valueOf prints the item's toString, or "null" when the adapter returns a
                // null item.
                Toast.makeText(fragment.hostActivity, String.valueOf(parent.getItemAtPosition(position)), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
