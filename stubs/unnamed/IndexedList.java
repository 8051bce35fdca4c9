/*
 * Stand-in for an array-backed immutable list under the name the app uses: elements live in
 * array() between arrayStart() and arrayEnd().
 */
package unnamed;

import java.util.AbstractList;

public abstract class IndexedList extends AbstractList {
    protected IndexedList(byte kind) {
    }

    public abstract Object[] array();

    public abstract int arrayStart();

    public abstract int arrayEnd();

    @Override
    public IndexedList subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, size());
        return new SubListView(this, fromIndex, toIndex - fromIndex);
    }
}
