/*
 * Decrements the pending counter of a CounterScope once when run, as a three-argument suspend
 * lambda.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DecrementCounterContinuation extends s27 implements ed3 {
    public final CounterScope scope;

    public DecrementCounterContinuation(CounterScope countergroup, Continuation continuation) {
        super(3, continuation);
        this.scope = countergroup;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        // Each call builds a new instance bound to the third argument, runs it at once, and
        // ignores the first two arguments.
        DecrementCounterContinuation continuation = new DecrementCounterContinuation(this.scope, (Continuation) obj3);
        continuation.invokeSuspend(at7.a);
        return at7.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tz9.e(obj);
        this.scope.pending.decrementAndGet();
        return at7.a;
    }
}
