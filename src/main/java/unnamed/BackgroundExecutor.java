package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor {
    public static final ExecutorService EXECUTOR;
    public static final Handler MAIN_HANDLER;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        EXECUTOR = Executors.newFixedThreadPool(Math.max(2, availableProcessors * 2), new DaemonThreadFactory((byte) 1));
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static void execute(BackgroundTask backgroundTask, ValueProducer valueProducer, ErrorHandler errorHandler) {
        EXECUTOR.execute(new SyncTask(backgroundTask, valueProducer, errorHandler, (byte) 17));
    }
}
