/* Makes a fresh, empty state snapshot (a renamed library internal). */
package unnamed;

import java.util.Collections;

public final class SnapshotFactory {
    private SnapshotFactory() {
    }

    public static Object create() {
        return Collections.emptyMap();
    }
}
