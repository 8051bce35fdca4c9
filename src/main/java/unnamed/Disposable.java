/*
 * Told when the work it is tied to is cancelled.
 */
package unnamed;

public interface Disposable {
    void onCancel();
}
