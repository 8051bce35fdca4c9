/*
 * Runs queued jobs on a shared thread pool with at most maxConcurrent running at once (the image
 * loader's queues), and the app's helpers for work off the main thread: mainHandler posts to the
 * main thread, runAsync runs a job in the background and hands its result or error to callbacks
 * on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public final Object lock = new Object();
    public final int maxConcurrent;
    public final Executor executor;
    public QueuedTask queue;
    private int running;

    public TaskExecutor(int maxConcurrent) {
        this.maxConcurrent = maxConcurrent;
        this.executor = POOL;
    }

    public StreamState submit(Runnable runnable) {
        StreamState task = new StreamState();
        task.executor = this;
        task.runnable = runnable;
        synchronized (lock) {
            queue = task.addTo(queue);
        }
        startNext(null);
        return task;
    }

    private void startNext(QueuedTask finished) {
        QueuedTask toRun = null;
        synchronized (lock) {
            if (finished != null) {
                running--;
            }
            if (running < maxConcurrent && queue != null) {
                toRun = queue;
                queue = toRun.removeFrom(queue);
                toRun.started = true;
                running++;
            }
        }
        if (toRun != null) {
            final QueuedTask task = toRun;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.runnable.run();
                    } finally {
                        startNext(task);
                    }
                }
            });
        }
    }

    /**
     * Runs task (a Callable or Runnable) on the pool; then on the main thread hands its result to
     * onResult, or its exception to onError (each a ConfigAction or Runnable, or null).
     */
    public static void runAsync(final Object task, final Object onResult, final Object onError) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Exception error = null;
                try {
                    if (task instanceof Callable) {
                        result = ((Callable<?>) task).call();
                    } else {
                        ((Runnable) task).run();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Object callback = error == null ? onResult : onError;
                final Object value = error == null ? result : error;
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback instanceof ConfigAction) {
                                ((ConfigAction) callback).invoke(value);
                            } else {
                                ((Runnable) callback).run();
                            }
                        }
                    });
                }
            }
        });
    }
}
