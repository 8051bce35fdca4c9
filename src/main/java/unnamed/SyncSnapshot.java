/*
 * Four maps that a kind-3 IncrementalSyncManager copies.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Each map is created empty along with the object; the fields are final, so the maps are never
 * replaced, and their keys and values are untyped.
 */
public final class SyncSnapshot {
    public final Map<Object, Object> first = new HashMap<>();
    public final Map<Object, Object> second = new HashMap<>();
    public final Map<Object, Object> third = new HashMap<>();
    public final Map<Object, Object> fourth = new HashMap<>();
}
