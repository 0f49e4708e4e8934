package app.listeners;

/** The host of WifiInfoFragment: told when the location permission has been granted. */
public interface PermissionListener {
    /**
     * Called after the grant, so the host can start work that needs location.
     */
    void onLocationPermissionGranted();
}
