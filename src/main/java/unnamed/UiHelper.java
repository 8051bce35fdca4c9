/*
 * Posts work to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiHelper {
    /**
     * One main-thread handler serves every caller.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final Object owner;

    public UiHelper(Object owner) {
        this.owner = owner;
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMs) {
        // The runnable runs on the main thread no sooner than delayMs milliseconds after posting.
        MAIN.postDelayed(runnable, delayMs);
    }
}
