package app.core;

import X2.Q_2;
import consent.ConsentResult;
import consent.ConsentRequest;
import consent.ConsentExecutor;

import common.ConsentLock;

/**
 * instance is volatile so a value published by one thread is seen by others.
 */
public final class ConsentManager {
    public static volatile ConsentManager instance;
    public static final ConsentLock gate = new ConsentLock(26);
    public final Q_2 consentInfo;

    public ConsentManager(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity activity) {
        Q_2 information = (Q_2) ((ConsentResult) consent.ConsentHost.getInstance(activity).informationProvider).get();
        U5.h_2.d("getConsentInformation(...)", information);
        consentInfo = information;
    }

    public final void requestConsent(com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity activity, Callback callback) {
        store.ConsentCallbackFactory consentCallbackFactory = new store.ConsentCallbackFactory(8);
        Q_2 consentInformation = consentInfo;
        listeners.ConsentListenerFactory consentListenerFactory = new listeners.ConsentListenerFactory(11, activity, callback);
        errors.ConsentErrorFactory consentErrorFactory = new errors.ConsentErrorFactory(26, callback);
        // The flag is set under the consent information lock before the request is queued, so
        // readers never see a request running without it.
        synchronized (consentInformation.lock) {
            consentInformation.requestInProgress = true;
        }
        consent.ConsentHost host = consentInformation.host;
        // Throws NullPointerException right away if host is null, before anything is queued.
        host.getClass();
        ((ConsentExecutor) host.executor).execute(new ConsentRequest(host, activity, consentCallbackFactory, consentListenerFactory, consentErrorFactory, 0));
    }
}
