package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* Stand-in for the default coroutine dispatcher (renamed): a pool sized to the processors. */
public final class TaskDispatchers {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    public static final TaskDispatcher DEFAULT = POOL::execute;

    private TaskDispatchers() {
    }
}
