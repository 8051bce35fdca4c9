/* Entries of a scope registry by key (a renamed scatter map). */
package unnamed;

import java.util.HashMap;

public class ScopeMap extends HashMap<Object, Object> {
    public void set(Object key, Object value) {
        put(key, value);
    }
}
