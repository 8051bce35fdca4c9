/*
 * A renamed library internal: the handle of a running camera task.
 */
package unnamed;

public class TaskHandle {
}
