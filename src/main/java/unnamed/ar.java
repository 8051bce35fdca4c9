/* Iterator over an array map by index: kind 0 gives its keys, 1 its values; remove deletes the current entry. */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ar implements Iterator {
    public final BaseArrayMap map;
    public final byte kind;
    public int index = -1;
    public boolean canRemove;

    public ar(BaseArrayMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        index++;
        canRemove = true;
        return kind == 0 ? map.keyAt(index) : map.valueAt(index);
    }

    @Override
    public void remove() {
        if (!canRemove) throw new IllegalStateException();
        map.removeAt(index--);
        canRemove = false;
    }
}
