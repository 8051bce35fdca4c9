/*
 * Stand-in for a renamed library internal: something released after a task has run.
 */
package unnamed;

public interface Releasable {
    void release();
}
