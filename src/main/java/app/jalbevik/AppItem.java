package app.jalbevik;

import android.content.pm.PackageInfo;

/**
 * One installed app in the blocker list, with its saved Wi-Fi and mobile block flags.
 */
public final class AppItem {
    public PackageInfo packageInfo;
    public String appName;
    public boolean system;
    public boolean dimmed;
    /**
     * The two flags are independent, so an app can be blocked on one network and not the other.
     */
    public boolean wifiBlocked;
    public boolean otherBlocked;
}
