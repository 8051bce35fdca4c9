/* Stand-in for an int set (renamed MutableIntSet): the node ids autofill tracks. */
package unnamed;

import java.util.HashSet;

public final class IntIdSet {
    private final HashSet<Integer> ids = new HashSet<>();

    public boolean contains(int id) {
        return ids.contains(id);
    }

    public boolean add(int id) {
        return ids.add(id);
    }
}
