/*
 * Keeps the collector, item, state, lock, result and label used by FlowCollector2.collectState. On
 * resume, invokeSuspend stores the result, sets the label's sign bit and calls collectState again
 * with this continuation, then returns what that call returns.
 */
package unnamed;

public final class SuspendingContinuation extends InterceptedContinuation {
    public FlowCollector2 collector;
    public CollectedItem item;
    public CollectorState state;
    public CollectorLock lock;
    public Object result;
    public int label;
    public final FlowCollector2 owner;

    public SuspendingContinuation(FlowCollector2 owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowCollector2.collectState(this.owner, null, this);
    }
}
