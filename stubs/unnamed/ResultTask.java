/*
 * Stand-in for Play services' Task (renamed): completed once with a result or an exception;
 * continueWith runs a TaskContinuation on the given executor once it is complete.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ResultTask {
    public boolean complete;
    public Object result;
    public Exception exception;
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public static ResultTask forResult(Object result) {
        ResultTask t = new ResultTask();
        t.complete(result, null);
        return t;
    }

    public boolean complete(Object result, Exception exception) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            run = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    public Object getResult() {
        // A failed task throws IllegalStateException here, where Play services' Task throws
        // RuntimeExecutionException; an incomplete task gives null here instead of throwing
        // IllegalStateException as the real Task does.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public ResultTask continueWith(final Executor executor, final TaskContinuation continuation) {
        final ResultTask next = new ResultTask();
        Runnable step = () -> executor.execute(() -> {
            try {
                Object value = continuation.then(ResultTask.this);
                next.complete(value, null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        synchronized (this) {
            if (!complete) {
                listeners.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }
}
