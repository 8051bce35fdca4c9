/*
 * BaseItem subtype carrying a single immutable integer level, set at construction.
 */
package unnamed;

public final class IndexedItem extends BaseItem {
    public final int level;

    public IndexedItem(int level) {
        this.level = level;
    }
}
