package app.core;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * instance is volatile so a value published by one thread is seen by others.
 */
public final class ConsentManager {
    public static volatile ConsentManager instance;
    public static final Object Companion = new Object();
    public final ConsentInformation consentInfo;

    public ConsentManager(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity activity) {
        consentInfo = UserMessagingPlatform.getConsentInformation(activity);
    }

    public final void requestConsent(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity activity, Callback callback) {
        // Once the consent information is up to date, the form is shown if it is required; either
        // way the callback is told when the flow ends.
        consentInfo.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new CallbackWrapper(callback)::dispatch),
                formError -> callback.onFinished());
    }
}
