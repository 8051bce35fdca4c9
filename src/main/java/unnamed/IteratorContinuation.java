/*
 * Continuation frame for IteratorCoroutines' suspending routine, keeping the iterator, the last
 * resumed result and the state label between suspensions. Resuming records the incoming result and
 * re-enters IteratorCoroutines.resume with this frame.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class IteratorContinuation extends InterceptedContinuation {
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspending function
        this.label |= Integer.MIN_VALUE;
        return IteratorCoroutines.resume(null, this);
    }
}
