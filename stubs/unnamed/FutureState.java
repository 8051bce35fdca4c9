/*
 * Stand-in for the state of a job-backed future (renamed kotlinx internal): the failure it
 * completed with and the waiter slot that a completion node fills or clears.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public class FutureState {
    public Object waiters;
    public volatile Throwable failure;

    public Throwable exceptionFor(OwnerJob job) {
        return new CancellationException("Job " + job + " completed");
    }

    public boolean hasWaiters() {
        return waiters != null;
    }

    public void completeExceptionally(Throwable cause) {
        if (failure == null) {
            failure = cause;
        }
    }

    public void releaseWaiters() {
        waiters = null;
    }
}
