/*
 * Exposes a java.util.ArrayList through MutableListBase, forwarding size, reads, writes, clears
 * and removals straight to that list after passing each index through ListHelpers. Changes made
 * through the view land in the wrapped list and the reverse, and every iterator it returns is a
 * ViewListIterator walking this view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListView extends MutableListBase {
    public final java.util.ArrayList list;

    public ArrayListView(java.util.ArrayList list) {
        super(0);
        this.list = list;
    }

    @Override
    public void add(int index, Object element) {
        // Insert indices go through mapPositionIndex, while get, set and removeAt use
        // mapElementIndex.
        this.list.add(ListHelpers.mapPositionIndex(index, this), element);
    }

    @Override
    public int getSize() {
        return this.list.size();
    }

    @Override
    public void clear() {
        this.list.clear();
    }

    @Override
    public Object removeAt(int index) {
        return this.list.remove(ListHelpers.mapElementIndex(index, this));
    }

    @Override
    public Object get(int index) {
        return this.list.get(ListHelpers.mapElementIndex(index, this));
    }

    @Override
    public Object set(int index, Object element) {
        return this.list.set(ListHelpers.mapElementIndex(index, this), element);
    }

    @Override
    public Iterator iterator() {
        return new ViewListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator() {
        return new ViewListIterator(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ViewListIterator(this, index);
    }
}
