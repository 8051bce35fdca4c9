/* The empty EntrySource. */
package unnamed;

public final class NoEntries implements EntrySource {
    public static final NoEntries INSTANCE = new NoEntries();
}
