/*
 * Stand-in for WorkManager's spec wrapping for schedulers (renamed): the schedulers here need no
 * wrapper, so the spec is used as it is.
 */
package unnamed;

import java.util.List;

public final class WorkSpecMerger {
    private WorkSpecMerger() {
    }

    public static WorkSpec merge(List schedulers, WorkSpec spec) {
        return spec;
    }
}
