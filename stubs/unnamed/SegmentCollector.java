/* Collects the source entries of a builder from an offset on (none are buffered here). */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SegmentCollector {
    private SegmentCollector() {
    }

    public static List collect(SegmentBuilder builder, Object filter, int from, Object tag) {
        return new ArrayList<>();
    }
}
