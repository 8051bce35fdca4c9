/* Stand-in for a coroutine context of a dispatcher and a job (renamed). */
package unnamed;

public final class TaskContext {
    public final Dispatcher dispatcher;
    public final JobHandle job;

    public TaskContext(Dispatcher dispatcher, JobHandle job) {
        this.dispatcher = dispatcher;
        this.job = job;
    }
}
