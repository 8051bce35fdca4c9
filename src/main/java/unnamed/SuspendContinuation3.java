/*
 * Continuation state for a suspending call on CoroutineOwner: fields keep values across
 * suspension, and invokeSuspend stores the resumed value and re-enters owner.resumeWith with this
 * object.
 */
package unnamed;

public final class SuspendContinuation3 extends InterceptedContinuation {

    public final CoroutineOwner owner;
    public Object result;
    public Object suspendResult;
    public int state;
    public Throwable error;
    public boolean resumed;

    public SuspendContinuation3(CoroutineOwner owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.suspendResult = value;
        // Sets the top bit of state while keeping its lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resumeWith(null, null, this);
    }
}
