/*
 * Saves the value it is resumed with and sets the top bit of label, so label 2 becomes negative.
 * It then re-enters the launcher's resume with itself, returning what that returns.
 */
package unnamed;

public final class ContinuationWrapper extends InterceptedContinuation {
    public Object result;
    public int label;
    public final WorkLauncher launcher;

    public ContinuationWrapper(WorkLauncher workLauncher, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.launcher = workLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.launcher.resume(this);
    }
}
