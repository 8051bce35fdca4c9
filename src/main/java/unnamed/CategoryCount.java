/*
 * One row of a statistics distribution: the entry's name, how many records it holds and its
 * share of all records as a percentage (0 to 100).
 */
package unnamed;

public final class CategoryCount {
    public final String name;
    public final int count;
    public final float share;

    public CategoryCount(String name, int count, float share) {
        this.name = name;
        this.count = count;
        this.share = share;
    }
}
