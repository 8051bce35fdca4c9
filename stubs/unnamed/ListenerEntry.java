/*
 * One registered listener: its id, its cancel handle and its callback.
 */
package unnamed;

public final class ListenerEntry {
    public final int id;
    public final CancelHandle handle;
    public final IdCallback callback;

    public ListenerEntry(int id, CancelHandle handle, IdCallback callback) {
        this.id = id;
        this.handle = handle;
        this.callback = callback;
    }
}
