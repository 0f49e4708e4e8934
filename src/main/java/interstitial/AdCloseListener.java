package interstitial;

/**
 * Told when a full-screen ad is closed, or when none was shown, so the waiting flow goes on.
 */
public interface AdCloseListener {
    void onAdClosed();
}
