/* Stand-in for kotlinx-coroutines' Job under its renamed name: a job whose state can be read. */
package unnamed;

public interface Readable {
    default boolean isActive() {
        return true;
    }

    default boolean isCancelled() {
        return false;
    }
}
