package unnamed;

import kotlinx.coroutines.Job;

/* Stand-in for Compose foundation's MutatorMutex.Mutator (renamed): one mutation's priority and job. */
public final class MutatorEntry {
    public final MutationPriority priority;
    public final Job job;

    public MutatorEntry(MutationPriority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }
}
