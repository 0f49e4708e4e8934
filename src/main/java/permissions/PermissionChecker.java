package permissions;

import android.Manifest;
import android.content.Context;

/**
 * The permissions the Wi-Fi analyzer scan needs; the first one gates the scan.
 */
public final class PermissionChecker {
    /**
     * Fine location comes first; moving it changes which permission gates the scan.
     */
    public static final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }
}
