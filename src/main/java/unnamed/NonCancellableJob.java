/*
 * Singleton job element that is always active and never cancelled. Registering completion handlers
 * or children returns NoOpHandle.INSTANCE without storing anything, start reports false, and
 * cancel does nothing. Join, getChildren and getCancellationException throw, because the job never
 * completes.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends ContextElementBase implements Readable {
    /**
     * The single instance is built with JobKeys.KEY, which is passed to ContextElementBase as its
     * key.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(JobKeys.KEY);

    public NonCancellableJob(ContextKey key) {
        super(key);
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Job invokeOnCompletion(ConfigAction configAction) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final Job invokeOnCompletionHandle(boolean z, boolean z2, CompletionListener listener) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final Object join(InterceptedContinuation interceptedContinuation) {
        // Join throws instead of suspending, since a job that never completes would suspend its
        // caller forever.
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final ChildHandle attachChild(ExposureState exposureState) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final ChildSequence getChildren() {
        throw new UnsupportedOperationException("This job is always active");
    }
}
