/*
 * Forwards each overridden ProxyTarget call unchanged to one wrapped delegate and returns its
 * result as is. No arguments are checked, copied or altered, and no state is kept beyond the
 * delegate reference.
 */
package app.delegate;

import android.os.Bundle;

import adapter.ProxyTarget;

import java.util.List;
import java.util.Map;

public final class DelegatingProxy extends ProxyBase {

    /**
     * Set once in the constructor and public. A null delegate is accepted here, so the first
     * forwarded call would then throw NullPointerException.
     */
    public final ProxyTarget delegate;

    public DelegatingProxy(ProxyTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final void sendEvent(String str, Bundle bundle, String str2) {
        delegate.sendEvent(str, bundle, str2);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return delegate.getMaxUserProperties(str);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final void setConditionalUserProperty(String str, Bundle bundle, String str2) {
        delegate.setConditionalUserProperty(str, bundle, str2);
    }

    @Override
    public final void clearSessionOrigin(String str) {
        delegate.clearSessionOrigin(str);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final long generateEventId() {
        // Returns whatever id the delegate produces, so any uniqueness or sequencing rule lives in
        // the delegate rather than here.
        return delegate.generateEventId();
    }

    @Override
    public final void setDataCollectionOrigin(String str) {
        delegate.setDataCollectionOrigin(str);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        delegate.setDefaultEventParameters(bundle);
    }
}
