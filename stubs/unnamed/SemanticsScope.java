package unnamed;

import java.util.LinkedHashMap;

/* Stand-in for Compose's semantics property receiver (renamed): the properties a node sets,
 * by key. */
public class SemanticsScope {
    public final LinkedHashMap<Object, Object> properties = new LinkedHashMap<>();

    public void set(Object key, Object value) {
        properties.put(key, value);
    }

    public Object get(Object key) {
        return properties.get(key);
    }
}
