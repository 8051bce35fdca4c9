/* Stand-in for Compose's lazy item provider (renamed): the item at an index. */
package unnamed;

public interface ItemProvider {
    Object itemAt(int index);
}
