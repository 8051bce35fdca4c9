/*
 * Holder of an animated progress whose callback is told when the progress changes.
 */
package unnamed;

public class ProgressOwner {
    public Callback callback;

    public interface Callback {
        void notifyChanged();
    }
}
