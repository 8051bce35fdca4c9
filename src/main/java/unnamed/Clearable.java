package unnamed;

/**
 * Interface that's implemented by objects that can be cleared.
 */
public interface Clearable {
    /**
     * Clears the state of this object.
     */
    void clear();
}
