/*
 * Logs a warning of the real-time sync.
 */
package unnamed;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {}

    public static void log(String message) {
        Log.w("RealTimeDataSyncService", message);
    }
}
