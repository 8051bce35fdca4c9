/* Stand-in for WorkManager's Configuration (renamed), as the scheduler is handed it. */
package unnamed;

public class WorkConfig {
}
