/* The network models by name. */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ModelRegistry {
    public static final ModelRegistry instance = new ModelRegistry();
    public final Object models = new ConcurrentHashMap();
}
