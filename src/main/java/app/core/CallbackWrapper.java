/*
 * Adapts a Callback to the consent form listener; dispatch ignores the FormError and calls
 * onFinished.
 */
package app.core;

public final class CallbackWrapper {
    public final Callback callback;

    public CallbackWrapper(Callback callback) {
        this.callback = callback;
    }

    public final void dispatch(com.google.android.ump.FormError formError) {
        callback.onFinished();
    }
}
