/* Stand-in for JobDispatcher's job invocation (library not served): a job and its result callback. */
package unnamed;

public final class PreparedJob {
    public final JobSpec spec;
    public final MessengerCallback callback;

    public PreparedJob(JobSpec spec, MessengerCallback callback) {
        this.spec = spec;
        this.callback = callback;
    }
}
