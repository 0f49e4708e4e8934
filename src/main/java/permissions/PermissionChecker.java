package permissions;

import android.content.Context;

/**
 * The permissions the Wi-Fi analyzer scan needs; the first one gates the scan.
 */
public final class PermissionChecker {
    public static final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }
}
