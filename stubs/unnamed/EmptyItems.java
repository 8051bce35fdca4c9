package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/* Stand-in for Kotlin's EmptyList (renamed): the shared empty, read-only list. */
public final class EmptyItems extends AbstractList<Object> implements RandomAccess {
    /**
     * This list is not Serializable in this stub, unlike Kotlin's EmptyList.
     */
    public static final EmptyItems INSTANCE = new EmptyItems();

    private EmptyItems() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
