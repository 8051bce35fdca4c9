/*
 * A read-only List view over a RawStringList: reads, size and iteration pass straight to the
 * delegate, so the view always shows the delegate's current contents. get casts each element to
 * String, while getRawElement and unmodifiableList expose the delegate's items list without
 * conversion. addByteString throws, and because add, set and remove are not overridden,
 * AbstractList makes them throw UnsupportedOperationException as well.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListView extends AbstractList implements StringListApi, RandomAccess {
    public final RawStringList delegate;

    public StringListView(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final StringListApi getUnmodifiableView() {
        // The view is already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final void addByteString(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getRawElement(int i) {
        return this.delegate.items.get(i);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        return (String) this.delegate.get(i);
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.Iterable
    public final Iterator iterator() {
        StringIterator stringListIterator = new StringIterator();
        stringListIterator.delegate = this.delegate.iterator();
        return stringListIterator;
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        StringListIterator stringListIterator = new StringListIterator();
        stringListIterator.delegate = this.delegate.listIterator(i);
        return stringListIterator;
    }

    @Override
    public final List<?> unmodifiableList() {
        return Collections.unmodifiableList(this.delegate.items);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.delegate.size();
    }
}
