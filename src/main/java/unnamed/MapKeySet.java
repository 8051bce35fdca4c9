/* The key set view of an ArrayMap2: reads and removals go straight to the map. */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySet extends AbstractSet {
    public final ArrayMap2 map;

    public MapKeySet(ArrayMap2 map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ar(map, (byte) 0);
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        int n = map.indexOfKey(key);
        if (n < 0) return false;
        map.removeAt(n);
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
