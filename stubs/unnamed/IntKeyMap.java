/* Stand-in for Compose's IntObjectMap (renamed): values by int key. */
package unnamed;

import java.util.HashMap;

public class IntKeyMap {
    private final HashMap<Integer, Object> map = new HashMap<>();

    public Object get(int key) {
        return map.get(key);
    }

    public void set(int key, Object value) {
        map.put(key, value);
    }

    public int size() {
        return map.size();
    }
}
