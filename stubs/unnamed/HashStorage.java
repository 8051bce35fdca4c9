/* Stand-in for Compose's ScatterSet storage (renamed): keys, the links of the insertion list and its head (MAX_VALUE when empty). */
package unnamed;

public class HashStorage {
    public Object[] keys = new Object[0];
    public long[] links = new long[0];
    public int head = Integer.MAX_VALUE;
}
