/*
 * Presents a window of length elements, starting at offset, over another IndexedList without
 * copying. Reads and array bounds are shifted by offset, and the backing list's array is shared.
 */
package unnamed;

public final class SubListView extends IndexedList {

    public final transient int offset;
    public final transient int length;
    public final IndexedList backingList;

    public SubListView(IndexedList backingList, int offset, int length) {
        super((byte)1);
        this.backingList = backingList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length, not the backing list's size, before it
        // is shifted by offset.
        IndexChecks.checkIndex(index, this.length);
        return this.backingList.get(index + this.offset);
    }

    @Override
    public final int arrayEnd() {
        return this.backingList.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.backingList.arrayStart() + this.offset;
    }

    @Override
    public final Object[] array() {
        return this.backingList.array();
    }

    @Override
    public final IndexedList subList(int fromIndex, int toIndex) {
        // Bounds are checked against length, shifted, and passed to the backing list, so the
        // result comes straight from it. With offset 2, subList(1, 3) becomes
        // backingList.subList(3, 5).
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        fromIndex += this.offset;
        toIndex += this.offset;
        return this.backingList.subList(fromIndex, toIndex);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
