package unnamed;

import sun.misc.Unsafe;

public final class FutureCompleter extends JobCompletion {

    public final FutureState completable;

    public FutureCompleter(FutureState futureState) {
        this.completable = futureState;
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
