/*
 * Continuation for SuspendOperation.run. When resumed it stores the result, sets the sign bit of
 * label and calls run again with null arguments and itself, so that run can tell a resumed call
 * from a first one and read the result.
 */
package unnamed;

/** Continuation of the suspending {@link SuspendOperation#run} call. */
public final class ResumeContinuation extends InterceptedContinuation {

    public int label;

    // Stores the result, marks the call as resumed and re-enters it.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        SuspendOperation.run(null, null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }

    public Object result;

    public ResumeContinuation(p02 continuation) {
        super(continuation);
    }
}
