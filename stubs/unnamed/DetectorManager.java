package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/* Stand-in for ML Kit's model loader/task queue (renamed): counts its users, runs detection
 * callables on an executor unless cancelled, and releases when the last user closes. */
public class DetectorManager implements TaskClient {
    public final Object refCount = new AtomicInteger();
    public Object client = this;

    public DetectorTask submit(Executor executor, final Callable callable, final ButtonTag token) {
        final DetectorTask task = new DetectorTask();
        executor.execute(() -> {
            if (token != null && token.cancelled) {
                task.setException(new VisionException("Operation was cancelled", 1));
                return;
            }
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    @Override
    public void addOnCompleteListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public void release() {
        ((AtomicInteger) refCount).decrementAndGet();
    }
}
