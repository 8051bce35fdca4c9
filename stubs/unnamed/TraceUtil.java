package unnamed;

import android.os.Trace;

/* Stand-in for AndroidX tracing (renamed): opens a trace section. */
public final class TraceUtil {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
