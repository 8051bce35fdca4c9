/* A task that can be cancelled. */
package unnamed;

public interface CancelableTask {
    void cancel();
}
