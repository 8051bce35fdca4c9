/*
 * Log messages under the app tag.
 */
package unnamed;

import android.util.Log;

/**
 * Writes warnings, info and error messages under Logger.TAG; a warning can also carry its
 * exception.
 */
public final class LogUtils {
    public static void warn(String msg) {
        Log.w(Logger.TAG, msg);
    }

    public static void warn(String msg, Exception e) {
        Log.w(Logger.TAG, msg, e);
    }

    public static void log(String msg) {
        Log.i(Logger.TAG, msg);
    }

    public static void error(String msg) {
        Log.e(Logger.TAG, msg);
    }
}
