package unnamed;

import java.util.Set;
import java.util.UUID;

/* Stand-in for WorkManager's PeriodicWorkRequest (renamed). */
public final class hj5 extends a88 {
    public hj5(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
