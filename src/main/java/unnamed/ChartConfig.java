/* Display settings of a chart: the packed text size of its labels. */
package unnamed;

public final class ChartConfig {
    public final long textSize;

    public ChartConfig(long textSize) {
        this.textSize = textSize;
    }
}
