/*
 * Continuation that re-enters SuspendFunctionOwner.runSuspend after a suspension, passing itself
 * so the call can pick up from the state it saved.
 */
package unnamed;

// Continuation of the suspending SuspendFunctionOwner.runSuspend call.
public final class SuspendContinuation2 extends InterceptedContinuation {
    public final SuspendFunctionOwner owner;

    public int label;
    public Object result;
    public CoroutineResult callerContext;

    public SuspendContinuation2(SuspendFunctionOwner owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering runSuspend; the other bits are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, this);
    }
}
