/*
 * Something that can be cancelled (a renamed library internal).
 */
package unnamed;

public interface CancelHandle {
    void cancel();
}
