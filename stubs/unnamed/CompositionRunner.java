/* Stand-in for Compose's Recomposer internals (renamed): lock, effect job, state and close cause. */
package unnamed;

public class CompositionRunner {
    /* The runner's current state. */
    public static final class State {
        public volatile RunnerState value = RunnerState.Inactive;

        public void update(Object expected, RunnerState next) {
            value = next;
        }
    }

    public final Object stateLock = new Object();
    public RunnerJob runnerJob;
    public final State state = new State();
    public Object resumeContinuation;
    public Throwable closeCause;
}
