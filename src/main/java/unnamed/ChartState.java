/* The chart's state for one month: the anchor time and the entries charted. */
package unnamed;

import java.util.List;

public final class ChartState {
    public final long timestamp;
    public final List entries;

    public ChartState(long timestamp, List entries) {
        this.timestamp = timestamp;
        this.entries = entries;
    }
}
