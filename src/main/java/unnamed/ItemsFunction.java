/*
 * Maps an Integer index to an item of the wrapped items element. Mode 0 reads the existing item at
 * that index, and any other mode inserts a new item there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

public final class ItemsFunction implements Function {
    public final CTItemsImpl items;
    public final byte mode;

    public ItemsFunction(CTItemsImpl items, byte mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object apply(Object t) {
        byte mode = this.mode;
        CTItemsImpl items = this.items;
        // Unboxing throws on a null or non-Integer argument.
        int index = (Integer) t;
        switch (mode) {
            case 0:
                return items.getItemArray(index);
            default:
                return items.insertNewItem(index);
        }
    }
}
