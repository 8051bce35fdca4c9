package unnamed;

/* Stand-in for WorkManager's Operation.State (renamed): base of the operation states. */
public abstract class StatusBase {
}
