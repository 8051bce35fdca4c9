/* One page of segments, and whether more follow. */
package unnamed;

import java.util.List;

public final class SegmentPage {
    public final List entries;
    public final boolean hasMore;

    public SegmentPage(List entries, boolean hasMore) {
        this.entries = entries;
        this.hasMore = hasMore;
    }
}
