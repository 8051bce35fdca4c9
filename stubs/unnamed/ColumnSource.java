/* Stand-in for Compose's lazy layout item provider (renamed): the key and content of an index. */
package unnamed;

public interface ColumnSource {
    Object getEntry(int index);

    Object getElement(int index);
}
