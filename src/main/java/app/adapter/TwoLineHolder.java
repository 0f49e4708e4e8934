/*
 * Holds a row's two text views so NameValueAdapter finds them once per row.
 */
package app.adapter;

import android.widget.TextView;

public final class TwoLineHolder {
    public TextView title;
    public TextView subtitle;
}
