/*
 * The app's shared executors: background work on one single-thread executor (so queued work runs
 * in order) and posts to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class AppExecutors {
    /**
     * The field is volatile, so a thread that passes the unlocked check in getInstance sees a
     * fully built instance.
     */
    private static volatile AppExecutors instance;
    /**
     * The field is declared as Object, so submit and post cast it back to ExecutorService.
     */
    public final Object backgroundExecutor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                // Checking again inside the lock means two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public static AppExecutors instance() {
        return getInstance();
    }

    /**
     * Any exception thrown by the task is kept in the returned Future rather than thrown here.
     */
    public Future<?> submit(Runnable task) {
        return ((ExecutorService) backgroundExecutor).submit(task);
    }

    /**
     * Despite its name, post runs the task on the background thread, after any work already
     * queued; only postMain reaches the main thread.
     */
    public void post(Runnable task) {
        ((ExecutorService) backgroundExecutor).execute(task);
    }

    public void postMain(Runnable task) {
        // The handler is bound to the main looper, so the task runs on the UI thread later, even
        // when postMain is called from there.
        mainHandler.post(task);
    }
}
