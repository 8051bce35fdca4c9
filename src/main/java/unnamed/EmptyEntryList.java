/* The empty EntryList. */
package unnamed;

public final class EmptyEntryList extends EntryList {
    /**
     * One shared instance, with a zero-length entries array and size 0.
     */
    public static final EmptyEntryList EMPTY = new EmptyEntryList();
}
