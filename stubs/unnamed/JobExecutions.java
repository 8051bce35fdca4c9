/*
 * Stand-in for JobDispatcher's job runner (library not served): tracks started jobs by tag. The
 * app registers no JobDispatcher jobs, so a started job finishes at once with result 0 (success).
 */
package unnamed;

import java.util.HashMap;

public final class JobExecutions {
    private static final HashMap<String, PreparedJob> RUNNING = new HashMap<>();

    public static void stop(JobSpec spec, boolean needsReschedule) {
        synchronized (RUNNING) {
            RUNNING.remove(spec.tag);
        }
    }

    public void a(PreparedJob job) {
        if (job == null) return;
        synchronized (RUNNING) {
            RUNNING.put(job.spec.tag, job);
        }
        stop(job.spec, false);
        job.callback.jobFinished(0);
    }
}
