/*
 * Key of the row at an index of a list: the element's key, made unique by its index.
 */
package unnamed;

import java.util.List;

public final class IndexedKeyLambda implements ConfigAction {
    public final ConfigAction key;
    public final List items;
    public final byte kind;

    public IndexedKeyLambda(ConfigAction key, List items, byte kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        int i = (Integer) index;
        return key.invoke(items.get(i)) + "#" + i;
    }
}
