/*
 * List iterator with one position index that spans trie and tail: while the trie iterator still
 * has elements it serves them, and past the trie's size the index is mapped straight into the tail
 * array.
 */
package unnamed;

/**
 * Iterator over a persistent vector that walks the trie portion via {@link TrieIterator} and then
 * falls into the in-memory tail. Elements after the trie come from
 * {@code tail[index - trieIterator.size]}.
 */
public final class PersistentVectorIterator extends AbstractPersistentIterator {
    public final Object[] tail;
    public final TrieIterator trieIterator;

    public PersistentVectorIterator(int index, int size, Object[] root, int shift, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Number of elements held by the trie: size - 1 rounded down to a multiple of 32.
        int trieSize = (size - 1) & -32;
        // Clamps the trie iterator's starting point: for size 70 trieSize is 64, so a start index
        // of 66 puts it at 64 and the tail supplies the remaining elements.
        int i = index > trieSize ? trieSize : index;
        this.trieIterator = new TrieIterator(root, i, trieSize, shift);
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            ErrorHandler.noSuchElement();
            return null;
        }
        if (this.trieIterator.hasNext()) {
            this.index++;
            return this.trieIterator.next();
        } else {
            int i = this.index++ - this.trieIterator.size;
            return this.tail[i];
        }
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            ErrorHandler.noSuchElement();
            return null;
        }
        // Positions beyond the trie size lie in the tail, so stepping back there leaves the trie
        // iterator untouched.
        if (this.index > this.trieIterator.size) {
            int i = --this.index - this.trieIterator.size;
            return this.tail[i];
        }
        this.index--;
        return this.trieIterator.previous();
    }
}
