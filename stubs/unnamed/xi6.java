/*
 * Stand-in for DataStore's MutablePreferences under its shortened name: a mutable key-value map;
 * b sets a value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class xi6 {
    public final Map<Object, Object> values = new LinkedHashMap<Object, Object>();

    public void b(Object key, Object value) {
        values.put(key, value);
    }
}
