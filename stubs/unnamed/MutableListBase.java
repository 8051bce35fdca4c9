/* Stand-in for Kotlin's AbstractMutableList (renamed): size through getSize, removal by index through removeAt. */
package unnamed;

import java.util.AbstractList;

public abstract class MutableListBase extends AbstractList {
    protected MutableListBase(int unused) {
    }

    public abstract int getSize();

    public abstract Object removeAt(int index);

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }
}
