/*
 * Holds references to one row's views. AppListAdapter.onCreateViewHolder fills them in after
 * construction, so each is null until then.
 */
package app.jalbevik;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView appIcon, wifiIcon, otherIcon;
    public TextView appNameView, statusView, versionView;
    /**
     * Set to the same inflated view passed to the constructor.
     */
    public View rootView;
    public AppViewHolder(View view) {
        super(view);
    }
}
