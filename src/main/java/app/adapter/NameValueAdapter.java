/*
 * Shows key/value pairs as two text lines per row. Recycled row views are reused through a
 * TwoLineHolder stored in each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.item.KeyValueItem;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import java.util.List;

public final class NameValueAdapter extends ArrayAdapter {
    public final List items;

    public NameValueAdapter(Context context, List list) {
        super(context, 0, list);
        this.items = list;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        View view;
        TwoLineHolder twoLineHolder;
        Context context = getContext();
        // A new row is inflated and its two text views are cached in a TwoLineHolder kept as the
        // view's tag. A recycled row reuses that tag, so the lookups run once per row view.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(2131492925, viewGroup, false);
            twoLineHolder = new TwoLineHolder();
            twoLineHolder.title = (TextView) view.findViewById(R.id.text1);
            twoLineHolder.subtitle = (TextView) view.findViewById(R.id.text2);
            TextView textView = (TextView) view.findViewById(2131296729);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.titlerl);
            view.setTag(twoLineHolder);
        } else {
            // A reused view must have been created by this method, so that its tag is a
            // TwoLineHolder.
            twoLineHolder = (TwoLineHolder) convertView.getTag();
            view = convertView;
        }
        // Each list element must be a KeyValueItem, or this cast throws ClassCastException.
        KeyValueItem item = (KeyValueItem) this.items.get(position);
        twoLineHolder.title.setText(item.key);
        twoLineHolder.subtitle.setText(item.value);
        return view;
    }
}
