package app.trace;

import android.os.Trace;

public abstract class TraceSections {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static void beginAsyncSection(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endAsyncSection(int i, String str) {
        Trace.endAsyncSection(str, i);
    }
}
