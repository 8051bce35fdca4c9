/* Stand-in for CoroutineContext.plus (renamed): a dispatcher and a job as one context. */
package unnamed;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static TaskContext combine(Dispatcher dispatcher, JobHandle job) {
        return new TaskContext(dispatcher, job);
    }
}
