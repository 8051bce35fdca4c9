/*
 * Warnings under the app tag.
 */
package unnamed;

import android.util.Log;

/**
 * Writes warnings under Logger.TAG, with or without an exception.
 */
public final class Log2 {
    public static void warn(String msg) {
        Log.w(Logger.TAG, msg);
    }

    public static void w(String msg, Exception e) {
        Log.w(Logger.TAG, msg, e);
    }

    public static void report(Object source, String msg) {
        // The source's text is appended straight after msg with no separator.
        Log.w(Logger.TAG, msg + source);
    }
}
