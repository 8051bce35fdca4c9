/* Stand-in for kotlinx.coroutines' ScopedCoroutine (renamed): a coroutine running in its caller's continuation; cancelWith fails that continuation. */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ScopedCoroutine {
    public final InterceptedContinuation continuation;
    public final CoroutineContext context;

    public ScopedCoroutine(InterceptedContinuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    public void cancelWith(Throwable cause) {
        ((Continuation) (Object) continuation).resumeWith(ResultKt.createFailure(cause));
    }
}
