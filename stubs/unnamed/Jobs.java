/* Stand-in for kotlinx-coroutines' Job() factory (renamed): a new active job; hands on to kotlinx. */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

public final class Jobs {
    private Jobs() {
    }

    public static JobHandle create() {
        final Job job = JobKt.Job(null);
        return cause -> job.cancel(cause instanceof CancellationException ? (CancellationException) cause : null);
    }
}
