/* Stand-in for Gson's LinkedTreeMap (renamed): an insertion-ordered String-keyed map; allowNullValues as given. */
package unnamed;

import java.util.LinkedHashMap;

public final class ConcurrentCollections extends LinkedHashMap<String, Object> {
    public final boolean allowNullValues;

    public ConcurrentCollections(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    @Override
    public Object put(String key, Object value) {
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
