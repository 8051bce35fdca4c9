/* Ends the runner's shutdown once its job completed (kind 13): the runner is shut down with the cause. */
package unnamed;

public final class CompletionAction {
    public final CompositionRunner runner;
    public final Throwable cause;
    public final byte kind;

    public CompletionAction(CompositionRunner runner, Throwable cause, byte kind) {
        this.runner = runner;
        this.cause = cause;
        this.kind = kind;
    }

    public void invoke(Throwable jobCause) {
        synchronized (runner.stateLock) {
            runner.closeCause = cause != null ? cause : jobCause;
            runner.state.update(null, RunnerState.ShutDown);
        }
    }
}
