/* No alignment lines (the empty map a layout reports). */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyAlignmentLines extends AbstractMap<Object, Integer> {
    public static final EmptyAlignmentLines INSTANCE = new EmptyAlignmentLines();

    @Override
    public Set<Entry<Object, Integer>> entrySet() {
        return Collections.emptySet();
    }
}
