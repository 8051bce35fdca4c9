/*
 * One day of the expiry forecast: the day's label and how many batches expire on it.
 */
package unnamed;

public final class DailyCount {
    public final String label;
    public final int count;

    public DailyCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
