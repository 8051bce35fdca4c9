/* Shared empty repeated-field lists. */
package unnamed;

import java.util.AbstractList;

public final class ProtoLists {
    /* An empty repeated field that cannot be changed. */
    private static final class Empty extends AbstractList<Object> implements ProtoList {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }

        @Override
        public int size() {
            return 0;
        }
    }

    public static final ProtoList EMPTY = new Empty();
    public static final ProtoList EMPTY_LIST = EMPTY;
}
