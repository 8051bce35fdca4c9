package unnamed;

import android.os.Trace;

/* Stand-in for AndroidX TraceCompat (renamed). */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
