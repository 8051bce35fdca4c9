/* A list of entries kept sorted by key: the backing array and the number of entries in use. */
package unnamed;

public class EntryList {
    public Object[] entries = new Object[0];
    public int size;
}
