/* Turns a value into a saveable form and back. */
package unnamed;

public interface Saver {
    Object save(Object value);

    Object restore(Object saved);
}
