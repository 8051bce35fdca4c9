package unnamed;

public interface CancellableTask {
    void start();

    void cancel();

    /* Lets go of a task claimed for reuse; nothing to let go of unless an implementation holds some. */
    default void release() {
    }
}
