/* Runs a callable and completes a TaskSource with its result or its failure (kind 5). */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableRunner implements Runnable {
    public final byte kind;
    public final Callable callable;
    public final TaskSource source;

    /**
     * Ignores kind and the last argument, so every kind runs the same way.
     */
    public CallableRunner(byte kind, Callable callable, TaskSource source, boolean unused) {
        this.kind = kind;
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.trySetResult(callable.call());
        } catch (Exception e) {
            source.trySetException(e);
        } catch (Throwable t) {
            source.trySetException(new RuntimeException(t));
        }
    }
}
