/*
 * Shows a list of AppItem rows in a RecyclerView, reading only a filtered copy of the list it is
 * given. Each bind colours the row by system or installed status, fades dimmed rows, and sets the
 * two block icons from the item's flags. It also attaches AppActionListener instances with action
 * types 0, 1 and 2. The listeners read and write this adapter's callback and prefsName. Filtering
 * goes through AppFilter, built on this adapter.
 */
package app.jalbevik;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import callbacks.ActionCallback;
import settings.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> implements Filterable {
    /**
     * Told by the listeners when blocking is switched off. It may stay null, and such clicks are
     * then ignored.
     */
    public ActionCallback callback;
    public final int secondaryColor;
    public final AppPreferences prefs;
    /**
     * Null until the first toggle. After that it holds "wifi" or "other", whichever the last
     * toggle used.
     */
    public String prefsName;
    public final Context context;
    public final List items;
    public final int accentColor;
    public final ArrayList filtered;

    public AppListAdapter(Context context, List items) {
        this.context = context;
        this.prefs = AppPreferences.getInstance();
        // Used for system apps and as the fallback colour when the theme attribute cannot be
        // resolved.
        this.accentColor = context.getColor(2131099686);

        // secondaryColor is the theme's textColorSecondary, so installed rows differ from system ones.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        try {
            this.secondaryColor = styledAttributes.getColor(0, this.accentColor);
        } finally {
            // Recycled in finally, so the TypedArray is released even if getColor throws.
            styledAttributes.recycle();
        }

        this.items = items;
        // A separate list, so filtering can change it without touching items. Both lists hold the
        // same AppItem objects, so flags flipped by a click show through either.
        filtered = new ArrayList();
        filtered.addAll(items);
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call.
        return new AppFilter(this, 0);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_wifi, parent, false);
        AppViewHolder viewHolder = new AppViewHolder(view);

        viewHolder.rootView = view;
        viewHolder.appIcon = view.findViewById(R.id.wifi_item_app_icon);
        viewHolder.versionView = view.findViewById(R.id.wifi_item_app_pkg);
        viewHolder.appNameView = view.findViewById(R.id.wifi_item_app_title);
        viewHolder.statusView = view.findViewById(R.id.wifi_item_app_type);
        viewHolder.wifiIcon = view.findViewById(R.id.wifi_item_app_wifi_icon);
        viewHolder.otherIcon = view.findViewById(R.id.wifi_item_app_sim_icon);
        viewHolder.container = view.findViewById(R.id.wifi_item_app_icon_and_title);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        // Positions index filtered, not items, matching getItemCount.
        AppItem item = (AppItem) filtered.get(position);

        // New listeners are attached on every bind, so a recycled holder always acts on the item
        // it now shows.
        viewHolder.wifiIcon.setOnClickListener(new AppActionListener(this, item, viewHolder, 0));
        ImageView imageView = viewHolder.otherIcon;
        imageView.setOnClickListener(new AppActionListener(this, item, viewHolder, 1));

        int color = item.system ? accentColor : secondaryColor;
        String type = context.getString(item.system ? R.string.wifi_system_label : R.string.wifi_installed_label);
        if (item.dimmed) {
            // Keeps the RGB values and sets alpha to 100 of 255, about 39% opaque. For example,
            // opaque black becomes argb(100, 0, 0, 0).
            color = Color.argb(100, Color.red(color), Color.green(color), Color.blue(color));
        }
        Drawable drawableIcon = item.packageInfo.applicationInfo.loadIcon(context.getPackageManager());
        viewHolder.appIcon.setImageDrawable(drawableIcon);
        viewHolder.appNameView.setText(item.appName);
        viewHolder.appNameView.setTextColor(color);
        viewHolder.statusView.setText(type);
        viewHolder.statusView.setTextColor(color);
        String version = "Version name: " + item.packageInfo.versionName;
        viewHolder.versionView.setText(version);
        viewHolder.versionView.setTextColor(color);

        // The icons show the item's stored flags, which a click on the icon flips for its own
        // app only.
        if (item.wifiBlocked) {
            viewHolder.wifiIcon.setImageResource(R.drawable.card_wifi_on_onclick);
        } else {
            viewHolder.wifiIcon.setImageResource(R.drawable.card_wifi_off_onclick);
        }

        if (item.otherBlocked) {
            imageView.setImageResource(R.drawable.card_mobile_on_onclick);
        } else {
            imageView.setImageResource(R.drawable.card_mobile_off_onclick);
        }

        // The type label becomes the "system_or_install" extra when the info screen is opened.
        viewHolder.container.setOnClickListener(new AppActionListener(this, item, type, 2));
    }
}
