/* Stand-in for Guava's TransformedIterator (renamed, not served): each element of delegate passes through transform. */
package unnamed;

import java.util.Iterator;

public abstract class IteratorWrapper implements Iterator {
    public final Iterator delegate;

    protected IteratorWrapper(Iterator delegate) {
        this.delegate = delegate;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return transform(delegate.next());
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
