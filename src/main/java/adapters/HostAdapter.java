package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** Rows of the device scan: the address of each host that answered. */
public final class HostAdapter extends ArrayAdapter {
    public HostAdapter(Context context, List hosts) {
        // Each row shows the item's toString() in the platform's one-line list row.
        super(context, android.R.layout.simple_list_item_1, hosts);
    }
}
