/* Posts work to the main thread. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiDispatcher {
    /**
     * Created once when the class loads; every getInstance call returns this same object.
     */
    private static final UiDispatcher INSTANCE = new UiDispatcher();
    /**
     * Bound to the main looper, so posted tasks run on the main thread in the order they were
     * posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UiDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
