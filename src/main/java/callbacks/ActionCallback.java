package callbacks;

/**
 * Told by the app list when a block toggle is tapped while the blocker is switched off.
 */
public interface ActionCallback {
    /**
     * Takes no arguments, so the tapped app is not passed on.
     */
    void onBlockerDisabled();
}
