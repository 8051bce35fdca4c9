/* Holds model entries by name. */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SetHolder {
    public final Object entries = new ConcurrentHashMap();
}
