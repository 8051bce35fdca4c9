/* A store that applies changes and keeps two snapshots of its state (a renamed library internal). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StateStore {
    public final List<StateChange> applied = new ArrayList<>();
    public Object firstSnapshot;
    public Object secondSnapshot;

    public synchronized void apply(StateChange change, boolean notify) {
        applied.add(change);
    }
}
