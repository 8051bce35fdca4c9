package unnamed;

import android.util.Log;

/* Stand-in for Compose UI's precondition helpers (renamed internal): throw or log a broken invariant. */
public final class ComposeDiagnostics {
    private ComposeDiagnostics() {
    }

    public static void throwError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void log(String message) {
        Log.w("Compose", message);
    }
}
