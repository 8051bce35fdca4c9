/* Stand-in for CameraX's Logger (renamed internal): level checks and messages through android.util.Log. */
package unnamed;

import android.util.Log;

public final class LogChecks {
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
