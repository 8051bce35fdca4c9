/*
 * A future that is done from the start with its value (Guava's ImmediateFuture, renamed):
 * listeners run at once on their executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateFuture implements ListenableFuture {
    public static final ImmediateFuture NULL_INSTANCE = new ImmediateFuture(null, (byte) 0);

    public final Object value;
    public final byte kind;

    public ImmediateFuture(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Anything the executor throws reaches the caller here, whereas Guava's ImmediateFuture
        // catches and logs a RuntimeException from it.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }

    @Override
    public String toString() {
        return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
    }
}
