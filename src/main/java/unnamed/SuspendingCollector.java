/*
 * Holds the result, label and saved locals that let the owner's collect call suspend and later
 * resume.
 */
package unnamed;

/** Continuation state for the owner's suspending collect call. */
public final class SuspendingCollector extends InterceptedContinuation {
    public z05 collector;
    public s27 saved;
    public Object result;
    public int label;
    public final db4 owner;

    public SuspendingCollector(db4 owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so collect can tell it apart from a
        // fresh invocation.
        label |= 0x80000000;
        return owner.collect(null, null, this);
    }
}
