/* Stand-in for WorkManager's WorkSpec (renamed): a work item's state, attempts and schedule. */
package unnamed;

public class WorkDefinition {
    public WorkState state = WorkState.ENQUEUED;
    public int runAttemptCount;
    public long lastEnqueueTime;
    public long initialDelay;
    public long intervalDuration;
    public long backoffDelayDuration = 30000L;

    public boolean isRepeating() {
        return intervalDuration != 0L;
    }

    /* When the work may run next: after an exponential back-off once it has failed, else after its delay or interval. */
    public long nextRunTime() {
        if (state == WorkState.ENQUEUED && runAttemptCount > 0) {
            return lastEnqueueTime + Math.min(18000000L, backoffDelayDuration << Math.min(runAttemptCount - 1, 20));
        }
        return lastEnqueueTime + (isRepeating() && lastEnqueueTime != 0L ? intervalDuration : initialDelay);
    }
}
