/*
 * Continuation for SuspendOperation.run, or for ConfigBuilder.execute when it has an owner. When
 * resumed it stores the result, sets the sign bit of label and calls run (or execute) again with
 * null arguments and itself, so that the call can tell a resumed call from a first one and read
 * the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation of the suspending {@link SuspendOperation#run} call. */
public final class ResumeContinuation extends InterceptedContinuation {

    public int label;
    public final ConfigBuilder owner;

    // Stores the result, marks the call as resumed and re-enters it.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the other bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        if (this.owner != null) {
            return this.owner.execute(null, this);
        } else {
            return SuspendOperation.run(null, null, this);
        }
    }

    public Object result;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
        this.owner = null;
    }

    public ResumeContinuation(ConfigBuilder owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }
}
