/*
 * Immutable pair that ties an ItemValue to an int position.
 */
package unnamed;

public final class IndexedValue2 {
    public final ItemValue item;
    public final int position;

    public IndexedValue2(ItemValue itemValue, int i) {
        this.item = itemValue;
        this.position = i;
    }
}
