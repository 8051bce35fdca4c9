/*
 * Produces the members of a SparseLongSet in order: the overflow values, then the set bits of the
 * lower and upper window words as absolute values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BitmaskFlowCollect implements Iterable {
    public final SparseLongSet set;

    public BitmaskFlowCollect(SparseLongSet set, Object continuation) {
        this.set = set;
    }

    @Override
    public final Iterator iterator() {
        ArrayList<Long> out = new ArrayList<>();
        if (set.overflow != null) {
            for (long v : set.overflow) {
                out.add(v);
            }
        }
        for (int i = 0; i < 64; i++) {
            if ((set.lowerBits & (1L << i)) != 0) {
                out.add(set.base + i);
            }
        }
        for (int i = 0; i < 64; i++) {
            if ((set.upperBits & (1L << i)) != 0) {
                out.add(set.base + 64 + i);
            }
        }
        return out.iterator();
    }
}
