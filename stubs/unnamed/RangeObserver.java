/*
 * Stand-in for a lazy list's scroll position (renamed): the first visible index, its offset, and
 * the key of that item when it was last seen.
 */
package unnamed;

public final class RangeObserver {
    public final Slot index = new Slot();
    public final Slot offset = new Slot();
    public Object lastKey;

    /* One observed int. */
    public static final class Slot {
        int value;

        public int getValue() {
            return value;
        }
    }

    public void update(int index, int offset) {
        this.index.value = index;
        this.offset.value = offset;
    }
}
