/*
 * Every body is empty, so any update, insert, removal, range or index notification that is not
 * overridden is silently dropped.
 */
package unnamed;

/**
 * No-op callbacks; subclasses override the ones they need.
 */
public abstract class ChangeListenerAdapter {
    public void onItemUpdated(int index, ChangeEvent event) {}
    public void onItemInserted(int index, ChangeDetails details) {}
    public void onItemRemoved(int index) {}
    public void onRangeChanged(int start, int count) {}
    public void onIndexChanged(int index) {}
    public void notifyItemChanged(int index) { onItemUpdated(index, null); }
    public void notifyItemRemoved(int index) { onItemRemoved(index); }
}
