/*
 * Content type of a watch-list row: the class of the element at that index.
 */
package unnamed;

import java.util.List;

public final class ItemTypeLambda implements ConfigAction {
    public final List items;
    public final byte kind;

    public ItemTypeLambda(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        Object item = items.get((Integer) index);
        return item == null ? "entry" : item.getClass().getSimpleName();
    }
}
