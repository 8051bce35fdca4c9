/*
 * Continuation wrapper that decides whether a throwable counts as cancellation:
 * ChildCancelledException always does, and every other throwable is judged by the inherited
 * handleCancellation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class CancelCheckingContinuation extends ScopedContinuationBase {
    public CancelCheckingContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean isCancellationCause(Throwable th) {
        if (th instanceof ChildCancelledException) {
            return true;
        }
        return handleCancellation(th);
    }
}
