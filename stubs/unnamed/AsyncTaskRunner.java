/*
 * Runs queued tasks one after another on an executor (AsyncTask's serial executor): runNext
 * starts the next queued task once the current one has finished.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class AsyncTaskRunner {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public AsyncTaskRunner(Executor executor) {
        this.executor = executor;
    }

    public synchronized void execute(final Runnable task) {
        tasks.offer(() -> {
            try {
                task.run();
            } finally {
                runNext(this);
            }
        });
        if (active == null) {
            runNext(this);
        }
    }

    public static void runNext(AsyncTaskRunner runner) {
        synchronized (runner) {
            runner.active = runner.tasks.poll();
            if (runner.active != null) {
                runner.executor.execute(runner.active);
            }
        }
    }
}
