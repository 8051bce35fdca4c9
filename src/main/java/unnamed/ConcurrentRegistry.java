/*
 * Wraps a single thread-safe ConcurrentHashMap that callers share directly.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap map = new ConcurrentHashMap();

    public ConcurrentRegistry() { }
}
