/* Stand-in for protobuf-lite's LazyStringArrayList (renamed): raw items, strings or UTF-8 byte strings, read as strings. */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RawStringList extends AbstractList {
    public final List items = new ArrayList();

    @Override
    public Object get(int index) {
        Object raw = items.get(index);
        if (raw instanceof ByteString) {
            String s = new String(((ByteString) raw).bytes, StandardCharsets.UTF_8);
            items.set(index, s);
            return s;
        }
        return raw;
    }

    @Override
    public int size() {
        return items.size();
    }
}
