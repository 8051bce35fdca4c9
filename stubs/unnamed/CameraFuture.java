/*
 * Stand-in for Guava's Futures callback listener (renamed): when its future completes, passes the
 * value on to the callback; a failed future gives the callback its cause.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class CameraFuture implements Runnable {
    public final ResultCallback callback;
    public final ListenableFuture future;

    public CameraFuture(ResultCallback callback, ListenableFuture future) {
        this.callback = callback;
        this.future = future;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            value = e.getCause();
        } catch (Exception e) {
            value = e;
        }
        callback.invoke(value);
    }
}
