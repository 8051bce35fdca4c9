/*
 * Logs uncaught failures with the context they happened in; fail ends an unexpected branch by
 * throwing. Instances only carry a kind tag for the builders that keep one.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    public final byte kind;

    public ErrorLogger(byte kind) {
        this.kind = kind;
    }

    public static void log(Object context, Throwable t) {
        Log.e(Logger.TAG, "Unhandled error in " + context, t);
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
