/* Stand-in for CameraX's thread checks (renamed): whether this is the main thread, and a check that it is. */
package unnamed;

import android.os.Looper;

public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void check() {
        if (!isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
