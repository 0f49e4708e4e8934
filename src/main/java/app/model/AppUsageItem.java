package app.model;

import android.graphics.drawable.Drawable;

/**
 * One app's data use for the current day, as AppUsageLoader fills it and NetworkInfoAdapter (mode
 * 1) shows it. rxBytes and txBytes stay null for an app that used no data.
 */
public final class AppUsageItem {
    public String label;
    public String packageName;
    public int uid;
    public String text;
    public boolean isSystem;
    public Drawable icon;
    /**
     * These are boxed so that null can mean the app used no data. Check for null before unboxing.
     */
    public Long rxBytes;
    public Long txBytes;
    public int mode;
    public int percent;
    public int topPercent;
}
