/*
 * Stand-in for a renamed Play services internal: the API manager's record of pending calls'
 * completion sources (each with its flag), which a call drops once its task completes.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShelfRepository {
    public final Map<Object, Boolean> listeners = new ConcurrentHashMap<>();
}
