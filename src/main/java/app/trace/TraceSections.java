/*
 * Static wrappers over android.os.Trace that take the cookie first; an end call pairs with its
 * begin only when both pass the same cookie and name.
 */
package app.trace;

import android.os.Trace;

public abstract class TraceSections {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static void beginAsyncSection(int cookie, String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncSection(int cookie, String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }
}
