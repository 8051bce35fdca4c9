/*
 * Captures once, at class load, the id of the main Looper's thread, and falls back to -1 if that
 * lookup throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {
    public static final long mainThreadId;

    static {
        long id;
        try {
            Looper mainLooper = Looper.getMainLooper();
            id = mainLooper.getThread().getId();
        } catch (Exception ignored) {
            id = -1L;
        }
        mainThreadId = id;
    }
}
