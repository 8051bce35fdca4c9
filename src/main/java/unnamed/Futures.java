/*
 * Static helpers for futures: reading a finished result without being interrupted, making
 * already-done futures, shielding a future from cancellation, and attaching listeners or callbacks
 * that run on a given executor.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {
    public static StyleKey styleKey;

    /**
     * Fails through Checks.checkState if the future is not yet done, so the following get returns
     * without waiting.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean done = future.isDone();
        Checks.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    /**
     * Calls get again after each interruption until a result or another failure arrives. If any
     * interruption was swallowed, it sets the thread's interrupt flag again on both the success
     * and the throw path.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException unused) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            // Restore the interrupt swallowed while waiting
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static ImmediateFuture immediateFuture(Object obj) {
        // Null values share one instance instead of allocating a new one.
        if (obj == null) {
            return ImmediateFuture.NULL_INSTANCE;
        }
        return new ImmediateFuture(obj, (byte) 0);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        // A future that is already done is returned as is, since there is nothing left to shield.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        ResultFuture resultFuture = new ResultFuture(completer);
        completer.future = resultFuture;
        completer.tag = ColorTypeMapper.class;
        try {
            // Passing false means cancelling the returned future does not cancel the input, while
            // results and failures still flow through on the direct executor. An exception while
            // wiring this up fails the returned future instead.
            propagate(false, listenableFuture, completer, DirectExecutor.instance());
            completer.tag = "nonCancellationPropagating[" + listenableFuture + "]";
        } catch (Exception e) {
            resultFuture.setException(e);
        }
        return resultFuture;
    }

    public static void propagate(boolean propagateCancellation, ListenableFuture listenableFuture, FutureCompleter completer, DirectExecutor executor) {
        listenableFuture.getClass();
        completer.getClass();
        executor.getClass();
        EmojiProcessor emojiProcessor = new EmojiProcessor(completer, (byte) 10);
        listenableFuture.addListener(new ExecutorTask(listenableFuture, emojiProcessor, (byte) 0), executor);
        if (propagateCancellation) {
            completer.addCancellationListener(new TotpRefreshTask(listenableFuture, (byte) 20), DirectExecutor.instance());
        }
    }

    /**
     * The returned object is the listener itself, wrapping callback and the future, and it runs on
     * executor once the future completes.
     */
    public static CameraFuture addCallback(ListenableFuture listenableFuture, ResultCallback callback, Executor executor) {
        CameraFuture cameraFuture = new CameraFuture(callback, listenableFuture);
        listenableFuture.addListener(cameraFuture, executor);
        return cameraFuture;
    }
}
