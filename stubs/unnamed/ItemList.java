/* Stand-in for Compose's MutableVector / object list (renamed): a growable array with a public size. */
package unnamed;

import java.util.Arrays;

public class ItemList {
    public Object[] content;
    public int size;

    public ItemList(int capacity) {
        content = new Object[Math.max(capacity, 1)];
    }

    public ItemList() {
        this(16);
    }

    public void add(Object value) {
        if (size == content.length) content = Arrays.copyOf(content, size * 2);
        content[size++] = value;
    }

    public Object removeAt(int index) {
        Object removed = get(index);
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return content[index];
    }
}
