/* The entry set view of an ArrayMap2 (kind 0): entries read and write the map at their index. */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final ArrayMap2 map;
    public final byte kind;

    public EntrySetView(ArrayMap2 map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // A new cursor over the map is made for each iteration.
        ar keys = new ar(map, (byte) 0);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return keys.hasNext();
            }

            @Override
            public Object next() {
                keys.next();
                int at = keys.index;
                // The entry captures the key and value when it is created, so later map changes do
                // not show in its getKey or getValue.
                return new AbstractMap.SimpleEntry(map.keyAt(at), map.valueAt(at)) {
                    @Override
                    public Object setValue(Object value) {
                        // Updates the entry's own copy first, then writes through to the map at
                        // the captured position. It returns setValueAt's result rather than
                        // SimpleEntry's old value.
                        super.setValue(value);
                        return map.setValueAt(at, value);
                    }
                };
            }

            @Override
            public void remove() {
                keys.remove();
            }
        };
    }

    @Override
    public int size() {
        // Reads the map's size field directly, so the view's size always follows the map.
        return map.size;
    }

    @Override
    public boolean contains(Object o) {
        // Objects that are not Map.Entry are never contained.
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry e = (Map.Entry) o;
        // The entry is found by key, and a negative index means the key is missing. The value is
        // then compared with Objects.equals, so an entry (k, null) is contained when k is mapped
        // to null.
        int n = map.indexOfKey(e.getKey());
        return n >= 0 && java.util.Objects.equals(map.valueAt(n), e.getValue());
    }
}
