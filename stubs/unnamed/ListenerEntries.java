/*
 * Keeps listener entries (id, cancel handle, callback) that can be cleared or removed by handle
 * (a renamed library internal).
 */
package unnamed;

public interface ListenerEntries {
    void clearEntries();

    void addEntry(int id, CancelHandle handle, IdCallback callback);

    void removeEntriesFor(CancelHandle handle);
}
