/* Supplies a value on demand; provide is the same as get. */
package unnamed;

public interface ValueProvider {
    Object get();

    default Object provide() {
        return get();
    }
}
