package ads;

/**
 * Posted to go on without an interstitial: kind 1 tells the waiting listener that the ad is over.
 */
public final class AdRunnable implements Runnable {
    public final int kind;

    public AdRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing; kind 1 also cancels the splash timeout before releasing the
        // listener.
        if (kind == 1) {
            AdManager.adShown = true;
            AdManager.handler.removeCallbacks(AdManager.timeoutRunnable);
            AdManager.closed();
        }
    }
}
