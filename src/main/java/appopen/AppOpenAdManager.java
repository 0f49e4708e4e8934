package appopen;

import android.app.Application;

/**
 * The app-open ad of the free version, made once per process by the main screen. The ads stand-in
 * serves no app-open format, so no such ad is ever loaded or shown: the manager keeps the application.
 */
public final class AppOpenAdManager {
    /**
     * Only the application is held; this class loads and shows nothing.
     */
    public final Application application;

    public AppOpenAdManager(Application application) {
        this.application = application;
    }
}
