package unnamed;

import java.util.Set;
import java.util.UUID;

/* Stand-in for WorkManager's OneTimeWorkRequest (renamed). */
public final class db5 extends a88 {
    public db5(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
