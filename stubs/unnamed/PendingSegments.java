/* Segments not yet collected: the entries after a position, and whether more follow. */
package unnamed;

import java.util.List;

public interface PendingSegments {
    List entriesAfter(Integer end);

    boolean hasMore();
}
