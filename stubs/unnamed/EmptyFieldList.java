package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/*
 * Stand-in for protobuf-lite's shared empty repeated-field list (renamed): immutable and empty;
 * slice gives a new mutable list with the given capacity.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EmptyFieldList extends AbstractList implements SlicableList, FieldList {
    public static final EmptyFieldList EMPTY = new EmptyFieldList();
    public static final EmptyFieldList EMPTY_LIST = EMPTY;
    public static final EmptyFieldList d = EMPTY;

    private EmptyFieldList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public SlicableList slice(int capacity) {
        return new Mutable(capacity);
    }

    /* A growable repeated-field list. */
    public static final class Mutable extends ArrayList implements SlicableList, FieldList {
        public Mutable(int capacity) {
            super(capacity);
        }

        @Override
        public SlicableList slice(int capacity) {
            Mutable copy = new Mutable(Math.max(capacity, size()));
            copy.addAll(this);
            return copy;
        }
    }
}
