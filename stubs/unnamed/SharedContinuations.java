/*
 * Continuations shared by service calls: RESULT_MAPPER passes on the finished task's result.
 */
package unnamed;

public final class SharedContinuations {
    public static final TaskContinuation RESULT_MAPPER = task -> task.getResult();

    private SharedContinuations() {
    }
}
