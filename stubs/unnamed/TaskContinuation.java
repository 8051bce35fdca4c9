/*
 * Continues a finished ResultTask with a new value or task (a renamed Play services internal).
 */
package unnamed;

public interface TaskContinuation {
    Object then(ResultTask task);
}
