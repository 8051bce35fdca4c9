/* Stand-in for a Compose node filter backed by an int scatter set (renamed): the set's slots, and the test on a node. */
package unnamed;

public abstract class ItemFilter {
    public int[] elements = new int[0];
    public long[] metadata = new long[]{0x8080808080808080L};

    public abstract boolean accepts(Object node);
}
