/* The settings a job was started with. */
package unnamed;

public class TaskConfig {
}
