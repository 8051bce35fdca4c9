package unnamed;

import android.os.Trace;

/* Stand-in for AndroidX tracing (renamed): whether tracing is on, and opening a section. */
public final class RadixChecks {
    private RadixChecks() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void beginSection(String name) {
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
