/*
 * Stand-in for CameraX's observer wrapper (renamed): while still registered (the flag), passes the
 * current value on to its observer on its executor; clearing the flag stops it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledJob {
    public final AtomicBoolean cancelled = new AtomicBoolean(true);
    public final AtomicReference state;
    public final Executor executor;
    public final SchedulableTask observer;

    public ScheduledJob(AtomicReference state, Executor executor, SchedulableTask observer) {
        this.state = state;
        this.executor = executor;
        this.observer = observer;
    }

    public void run(int version) {
        if (!cancelled.get()) return;
        executor.execute(() -> {
            if (!cancelled.get()) return;
            Object value = state.get();
            if (value instanceof Throwable) observer.onError((Throwable) value);
            else observer.onNewData(value);
        });
    }
}
