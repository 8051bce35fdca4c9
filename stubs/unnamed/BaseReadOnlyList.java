/*
 * Stand-in for Kotlin's read-only AbstractList under the name the app uses: size comes from
 * getSize().
 */
package unnamed;

import java.util.AbstractList;

public abstract class BaseReadOnlyList extends AbstractList {
    protected BaseReadOnlyList(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
