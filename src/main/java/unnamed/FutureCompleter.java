/*
 * Completes a future: as a job completion node it hands a job's failure to its FutureState; as a
 * callback-to-future completer it sets the result or failure of its ResultFuture.
 */
package unnamed;

import sun.misc.Unsafe;

public final class FutureCompleter extends JobCompletion {

    public final FutureState completable;
    /* As a callback-to-future completer: what the future is for, the future, and the future
     * that completes when the caller's future is cancelled. */
    public Object tag;
    public ResultFuture future;
    public PendingFuture cancellationFuture;

    public FutureCompleter(FutureState futureState) {
        this.completable = futureState;
    }

    public FutureCompleter() {
        this.completable = null;
    }

    public final boolean set(Object value) {
        return future != null && future.set(value);
    }

    public final boolean setException(Throwable error) {
        return future != null && future.setException(error);
    }

    public final void addCancellationListener(Runnable listener, java.util.concurrent.Executor executor) {
        PendingFuture cancelled = this.cancellationFuture;
        if (cancelled != null) {
            cancelled.addListener(listener, executor);
        }
    }

    @Override
    public final void onCompletion(Throwable cause) {
        OwnerJob job = getJob();
        FutureState futureState = this.completable;
        Throwable completeException = futureState.exceptionFor(job);
        if (futureState.hasWaiters()) {
            Waiters waiters = (Waiters) futureState.waiters;
            long offset = Waiters.HEAD_OFFSET;
            // Either park the exception in the claimed slot, or clear the slot and complete here.
            claim:
            while (true) {
                Object object = UnsafeAccess.UNSAFE.getObjectVolatile(waiters, offset);
                Sentinel sentinel = Sentinels.WAITER;
                if (Objects2.equal(object, sentinel)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        if (unsafe.compareAndSwapObject(waiters, Waiters.HEAD_OFFSET, sentinel, completeException)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(waiters, offset) == sentinel);
                    continue;
                }
                if (object instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    if (unsafe.compareAndSwapObject(waiters, Waiters.HEAD_OFFSET, object, null)) {
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(waiters, offset) == object);
            }
        }
        futureState.completeExceptionally(completeException);
        if (!futureState.hasWaiters()) {
            futureState.releaseWaiters();
        }
    }
}
