/*
 * Receives the entry tapped in a list.
 */
package unnamed;

public interface EntryClickListener {
    void onEntryClick(EntryItem item);
}
