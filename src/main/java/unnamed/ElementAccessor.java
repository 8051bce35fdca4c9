/*
 * Indexed view of items: a count, an index for a key, the key and type at an index, and rendering
 * of one item into a Composer.
 */
package unnamed;

public interface ElementAccessor {
    int size();

    int indexOf(Object key);

    Object keyAt(int index);

    void renderItem(int index, Object key, Composer composer, int changed);

    Object typeAt(int index);
}
