/* Stand-in for Compose's visibility threshold table (renamed): thresholds by value type, filled by whoever registers one. */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnimationRegistry {
    public static final Map ENTRIES = new ConcurrentHashMap();

    private AnimationRegistry() {}
}
