/*
 * Stand-in for the future that a callback-to-future adapter hands out: a ListenableFuture whose
 * result, failure and cancellation are held by the served androidx.concurrent ResolvableFuture.
 */
package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Every call is handed to the held ResolvableFuture; cancelling here only cancels that future,
 * whereas AndroidX's CallbackToFutureAdapter future also fires the completer's cancellation
 * listeners.
 */
public class ResultFuture implements ListenableFuture<Object>, unnamed.ListenableFuture<Object> {
    public final Object completer;
    public final ResolvableFuture<Object> future = ResolvableFuture.create();

    public ResultFuture(Object completer) {
        this.completer = completer;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

}
