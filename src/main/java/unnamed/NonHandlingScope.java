/*
 * Continuation whose handleJobException always returns false, reporting every job failure offered
 * to it as not handled here; construction only forwards to ScopedContinuationBase.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NonHandlingScope extends ScopedContinuationBase {
    @Override
    public final boolean handleJobException(Throwable e) {
        return false;
    }

    public NonHandlingScope(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
