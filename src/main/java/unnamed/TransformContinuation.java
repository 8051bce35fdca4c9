/*
 * Resumes TransformHandler.transform after a suspension: invokeSuspend stores the delivered
 * result, sets the top bit of label and re-enters transform with placeholder arguments and this
 * continuation.
 */
package unnamed;

public final class TransformContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final TransformHandler owner;

    public TransformContinuation(TransformHandler owner, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.transform(null, 0.0f, 0.0f, null, this);
    }
}
