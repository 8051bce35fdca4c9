/* Stand-in for a weak-keyed table (renamed): identity weak keys when asked. */
package unnamed;

import java.util.WeakHashMap;

public final class WeakTable extends WeakHashMap<Object, Object> {
    public final boolean weakKeys;

    public WeakTable(boolean weakKeys) {
        this.weakKeys = weakKeys;
    }
}
