/* Stand-in for protobuf-lite's list holder (renamed): d is the shared empty, unmodifiable repeated field. */
package unnamed;

import java.util.AbstractList;

public final class o89 extends AbstractList implements r89 {
    public static final o89 d = new o89();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
