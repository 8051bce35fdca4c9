/* Something that can be run with no arguments. */
package unnamed;

public interface Invokable {
    void invoke();
}
