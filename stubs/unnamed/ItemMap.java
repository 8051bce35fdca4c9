/* Stand-in for protobuf-lite's MapFieldLite (renamed): a map field, frozen when shared as EMPTY. */
package unnamed;

import java.util.LinkedHashMap;

public class ItemMap extends LinkedHashMap<Object, Object> {
    public boolean mutable = true;
}
