package unnamed;

import java.util.Set;
import java.util.UUID;

/* Stand-in for WorkManager's WorkRequest (renamed): an id, its work spec and its tags. */
public abstract class a88 {
    public final UUID id;
    public final WorkSpec workSpec;
    public final Set<String> tags;

    protected a88(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
