/*
 * Receives a result for a numbered request (a renamed library internal).
 */
package unnamed;

public interface IdCallback {
    void deliver(int id, Object result);
}
