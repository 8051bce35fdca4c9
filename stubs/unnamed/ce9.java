/* Stand-in for CameraX's Logger (renamed): b logs a warning with its cause, c says whether a level is logged. */
package unnamed;

import android.util.Log;

public final class ce9 {
    private ce9() {
    }

    public static void b(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static boolean c(int level, String tag) {
        return Log.isLoggable(tag.isEmpty() ? "CameraX" : tag, level);
    }
}
