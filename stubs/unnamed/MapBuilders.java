/*
 * The renamed mapOf(vararg pairs): a HashMap of each pair's first and second, in order.
 */
package unnamed;

import java.util.HashMap;

public final class MapBuilders {
    private MapBuilders() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> mapOf(KeyValuePair... pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put((K) pair.first, (V) pair.second);
        }
        return map;
    }
}
