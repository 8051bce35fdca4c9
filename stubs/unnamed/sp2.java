/*
 * Stand-in for Kotlin's shared empty list under its shrunk name.
 */
package unnamed;

import java.util.AbstractList;

public final class sp2 extends AbstractList<Object> {
    public static final sp2 a = new sp2();

    private sp2() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
