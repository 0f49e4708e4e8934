package app.services;

import app.core.AppContainer;
import app.wifi.WifiScanner;

/**
 * Gives the analyzer's scan repository (the scanner) to its screens.
 */
public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();

    public static AppServices getInstance() {
        return INSTANCE;
    }

    /**
     * The container is read on every call, so this returns the scanner it holds at that moment.
     */
    public WifiScanner getScanner() {
        return AppContainer.INSTANCE.scanner;
    }

    public void refresh() {
        // Same as refreshing the scanner directly.
        getScanner().refresh();
    }
}
