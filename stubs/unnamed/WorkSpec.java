/*
 * Stand-in for WorkManager's WorkSpec under the name the app's code uses: the stored description
 * of one work request. The full constructor follows Kotlin's default-argument form: a set bit in
 * mask leaves that argument at its default.
 */
package unnamed;

public final class WorkSpec {
    public String id;
    public WorkState state;
    public String workerClassName;
    public int generation;
    public long timestamp;
    public int scheduleCount;
    public int attempt;
    public int flags;
    public int retries;
    /** Expedited. */
    public boolean q;

    public WorkSpec(String id, WorkState state, String workerClassName, Object inputMerger, Object input, Object output,
            long initialDelay, long interval, long flex, Object constraints, int runAttemptCount, Object backoffPolicy,
            long backoffDelay, long lastEnqueueTime, long minimumRetention, long scheduleRequestedAt, boolean expedited,
            Object outOfQuotaPolicy, int periodCount, long timestamp, int generation, int flags, Object stopReason,
            Object traceTag, int mask) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.attempt = runAttemptCount;
        this.q = expedited;
        this.scheduleCount = periodCount;
        this.timestamp = timestamp;
        this.generation = generation;
        this.flags = flags;
    }

    /** A copy with the given fields replaced; arguments whose mask bit is set keep the original. */
    public static WorkSpec copy(WorkSpec s, String id, WorkState state, String workerClassName, int generation,
            long timestamp, int scheduleCount, int attempt, int flags, int retries, int mask) {
        WorkSpec c = new WorkSpec(s.id, s.state, s.workerClassName, null, null, null, 0L, 0L, 0L, null, s.attempt,
                null, 0L, 0L, 0L, 0L, s.q, null, s.scheduleCount, s.timestamp, s.generation, s.flags, null, null, 0);
        c.retries = s.retries;
        if ((mask & 1) == 0) c.id = id;
        if ((mask & 2) == 0) c.state = state;
        if ((mask & 4) == 0) c.workerClassName = workerClassName;
        if ((mask & 8) == 0) c.generation = generation;
        if ((mask & 16) == 0) c.timestamp = timestamp;
        if ((mask & 32) == 0) c.scheduleCount = scheduleCount;
        if ((mask & 64) == 0) c.attempt = attempt;
        if ((mask & 128) == 0) c.flags = flags;
        if ((mask & 256) == 0) c.retries = retries;
        return c;
    }
}
