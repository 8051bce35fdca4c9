/*
 * Stand-in for the Compose runtime's persistent list under the name the app uses: a read-only
 * list that opens a mutable scope for edits.
 */
package unnamed;

import java.util.List;

public interface SnapshotHandle extends List {
    SnapshotScope beginScope();
}
