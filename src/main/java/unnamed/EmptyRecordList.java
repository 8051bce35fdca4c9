/* The empty, unchangeable RecordList. */
package unnamed;

import java.util.AbstractList;

public final class EmptyRecordList extends AbstractList<Integer> implements RecordList {
    /**
     * One shared instance. Because add and set are not overridden, AbstractList makes them throw
     * UnsupportedOperationException.
     */
    public static final EmptyRecordList EMPTY = new EmptyRecordList();

    @Override
    public Integer get(int index) {
        // Every index is out of range because size is always zero.
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
