package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CancelCheckingContinuation extends ScopedContinuationBase {
    public CancelCheckingContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean isCancellationCause(Throwable th) {
        if (th instanceof HandledCancellation) {
            return true;
        }
        return handleCancellation(th);
    }
}
