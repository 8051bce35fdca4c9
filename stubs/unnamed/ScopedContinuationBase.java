package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

/*
 * Stand-in for kotlinx-coroutines' scope coroutine (renamed): the served ScopeCoroutine, with a
 * child's cancellation routed through isCancellationCause and cancelImpl named handleCancellation.
 */
public class ScopedContinuationBase extends ScopeCoroutine<Object> {
    public ScopedContinuationBase(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return isCancellationCause(cause);
    }

    public boolean isCancellationCause(Throwable cause) {
        return super.childCancelled(cause);
    }

    public boolean handleCancellation(Throwable cause) {
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
