/*
 * A unit of work that returns a value (a renamed library internal).
 */
package unnamed;

public interface WorkUnit {
    Object execute();
}
