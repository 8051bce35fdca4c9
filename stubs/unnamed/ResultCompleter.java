package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/* Stand-in for WorkManager's operation future (renamed): completed with a value or a failure. */
public final class ResultCompleter {
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }
}
