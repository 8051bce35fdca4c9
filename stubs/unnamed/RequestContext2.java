/* Stand-in for Compose's lazy layout measure scope (renamed): items, composed-content cache, composer of an index and subcompose step. */
package unnamed;

import java.util.List;

public class RequestContext2 {
    public interface Binder {
        BinaryCallback bind(int index, Object key, Object value);
    }

    public interface Resolver {
        List resolve(BinaryCallback content, Object key);
    }

    public ColumnSource state;
    public final IntKeyMap buffer = new IntKeyMap();
    public Binder context;
    public Resolver density;
}
