/* Stand-in for Guava's transforming random-access list view (renamed, not served): fromList seen through transformer. */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/**
 * remove(int) throws UnsupportedOperationException here, unlike Guava, which removes from
 * fromList.
 */
public final class ListSourceA extends AbstractList {
    public final List fromList;
    public final ValueTransformer2 transformer;

    public ListSourceA(List fromList, ValueTransformer2 transformer) {
        this.fromList = fromList;
        this.transformer = transformer;
    }

    @Override
    public Object get(int index) {
        return transformer.transform(fromList.get(index));
    }

    @Override
    public int size() {
        return fromList.size();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappedListIterator(this, fromList.listIterator(index), (byte) 0);
    }
}
