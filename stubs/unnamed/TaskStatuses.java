package unnamed;

/* Stand-in for WorkManager's operation states (renamed): the shared in-progress and success. */
public final class TaskStatuses {
    public static final TaskStatus IN_PROGRESS = new TaskStatus((byte) 0);
    public static final TaskStatus SUCCESS = new TaskStatus((byte) 1);

    private TaskStatuses() {
    }
}
