/* Stand-in for kotlinx.collections.immutable's TrieIterator (renamed): walks the 32-way trie of a persistent vector; height counts its levels. */
package unnamed;

import java.util.NoSuchElementException;

public final class TrieIterator extends AbstractPersistentIterator {
    public final Object[] root;
    public final int height;

    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.root = root;
        this.height = height;
    }

    private Object elementAt(int i) {
        Object[] node = root;
        // Walks down from the root for every element, where the library's iterator keeps the path
        // of nodes to the current leaf and steps along it.
        for (int level = height - 1; level > 0; level--) {
            node = (Object[]) node[(i >> (5 * level)) & 31];
        }
        return node[i & 31];
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return elementAt(index++);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return elementAt(--index);
    }
}
