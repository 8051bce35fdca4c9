/*
 * Failure helpers: error and warn log a rejected argument; fail, failEmpty, failState, logError
 * and rethrow throw (their callers end in "throw null").
 */
package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

public final class Logger4 {
    public static void error(String msg) {
        Log.e(Logger.TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(Logger.TAG, msg);
    }

    public static void fail(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static void logError(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static void failEmpty(String msg) {
        throw new NoSuchElementException(msg);
    }

    public static void failState(String msg) {
        throw new IllegalStateException(msg);
    }

    public static void rethrow(Exception e) {
        throw new IllegalStateException(e);
    }
}
