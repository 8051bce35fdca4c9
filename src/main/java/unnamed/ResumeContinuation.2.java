/*
 * Continuation state for a suspending ConfigBuilder.execute. invokeSuspend stores the resumed
 * value and sets the sign bit of label to mark resumption. It then re-enters execute with itself
 * and reports suspension.
 */
package unnamed;

public final class ResumeContinuation extends InterceptedContinuation {
    public int label;
    public Object result;
    public final ConfigBuilder owner;

    public ResumeContinuation(ConfigBuilder owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.execute(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
