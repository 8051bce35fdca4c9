/*
 * Logs a failure with its exception under the app tag.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
    public static void log(String msg, Exception e) {
        Log.e(Logger.TAG, msg, e);
    }

    public static void error(String msg, Exception e) {
        Log.e(Logger.TAG, msg, e);
    }
}
