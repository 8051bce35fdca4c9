/*
 * Listener base in which every range event falls back to onChanged, so a subclass needs only one
 * method.
 */
package unnamed;

public abstract class ListenerAdapter {
    public abstract void onChanged();

    public void onRangeChanged(int i, int i2) {
        onChanged();
    }

    public void onRangeInserted(int i, int i2) {
        onChanged();
    }

    public void onRangeRemoved(int i, int i2) {
        onChanged();
    }

    public void onRangeMoved(int i, int i2) {
        onChanged();
    }
}
