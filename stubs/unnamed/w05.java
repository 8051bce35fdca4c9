/*
 * A growable vector under its shrunk name (the renamed MutableVector): the backing array and
 * the count of items in use.
 */
package unnamed;

public final class w05 {
    public Object[] content;
    public int size;

    public w05(Object[] content) {
        this.content = content;
    }
}
