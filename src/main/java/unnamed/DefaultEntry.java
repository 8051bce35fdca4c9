/* The innermost value of an EntryType binding: its tag number. */
package unnamed;

public final class DefaultEntry {
    public final int tag;

    public DefaultEntry(int tag) {
        this.tag = tag;
    }
}
