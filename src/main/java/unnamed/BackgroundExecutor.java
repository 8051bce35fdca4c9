/*
 * The app's shared background pool: execute runs a task off the main thread and hands its result
 * or its failure to the callbacks on the main thread; get and getInstance give the pool itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public static final ExecutorService EXECUTOR;
    public static final Handler MAIN_HANDLER;
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        EXECUTOR = Executors.newFixedThreadPool(Math.max(2, availableProcessors * 2), new DaemonThreadFactory((byte) 1));
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static void execute(BackgroundTask2 backgroundTask, ValueProducer valueProducer, ErrorHandler2 errorHandler) {
        EXECUTOR.execute(() -> {
            try {
                Object result = backgroundTask.call();
                if (valueProducer != null) MAIN_HANDLER.post(() -> valueProducer.onSuccess(result));
            } catch (Exception e) {
                if (errorHandler != null) MAIN_HANDLER.post(() -> errorHandler.onError(e));
            }
        });
    }

    public static BackgroundExecutor get() {
        return INSTANCE;
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public void executeOnDiskIo(Runnable task) {
        EXECUTOR.execute(task);
    }
}
