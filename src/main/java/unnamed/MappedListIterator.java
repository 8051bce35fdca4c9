/*
 * Read-only list iterator that applies a transformer to each element it hands out. Kind decides
 * where the transformer comes from: 0 reads it from a ListSourceA, and any other value reads it
 * from a ListSourceB. Index queries go straight to the delegate, while add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappedListIterator extends IteratorWrapper implements ListIterator {

    public final byte kind;
    public final AbstractList source;

    public MappedListIterator(AbstractList source, ListIterator iterator, byte kind) {
        super(iterator);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object transform(Object obj) {
        if (kind == 0) {
            ListSourceA sourceA = (ListSourceA) source;
            // The transformer is cast to ValueTransformer2 on every call.
            return ((ValueTransformer2) sourceA.transformer).transform(obj);
        } else {
            ListSourceB sourceB = (ListSourceB) source;
            return ((ValueTransformer2) sourceB.transformer).transform(obj);
        }
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        // Elements reached by moving backwards also pass through transform.
        return transform(((ListIterator) delegate).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) delegate).previousIndex();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
